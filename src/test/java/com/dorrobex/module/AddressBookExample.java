/*
 * Command-line walk through the picker under Robolectric. It reads call parameters from a JSON
 * file and calls jsmethod_open with a callback that prints each reply. It then builds the picker
 * from the intent open started, replays each pick step as a real click and prints the screen after
 * each one. When the picker finishes, its result goes back through the module's onActivityResult,
 * as the engine would route it.
 */
package com.dorrobex.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.module.addressbook.DeptActivity;
import com.dorrobex.sdk.AddressBookModule.R;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: does the engine's part for one JavaScript call of open, and no more.
 * mvn test -Dtest=AddressBookExample [-Dparams=FILE] [-Dpick=A/B/C]
 * Each name in pick but the last drills down with its row's arrow, the last is tapped (a department
 * or a person); "<" taps the back icon and "^Name" taps the crumb Name.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookExample {

	@Test
	public void run() throws Exception {
		String file = System.getProperty("params", "src/test/java/com/dorrobex/module/example-params.json");
		JSONObject params = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
		// open starts the picker from this host Activity, and Robolectric records the intent
		// instead of launching it.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		YJAddressBookModule module = new YJAddressBookModule(new UZWebView(host));
		// A one-element array, because the lambda may only change the contents of a final
		// variable.
		final boolean[] replied = {false};
		module.jsmethod_open(new UZModuleContext(params, ret -> {
			replied[0] = true;
			System.out.println("callback: " + ret);
		}));

		ShadowActivity.IntentForResult open = shadowOf(host).getNextStartedActivityForResult();
		System.out.println("open started " + open.intent.getComponent().getShortClassName() + " for request " + open.requestCode);
		// Building the picker from the recorded intent gives it exactly the extras open set.
		DeptActivity picker = Robolectric.buildActivity(DeptActivity.class, open.intent).setup().get();
		show(picker);
		// With no pick property this splits into one empty step, which the loop's isEmpty check
		// stops at once; an empty step in the middle, as in A//B, also ends the walk.
		String[] steps = System.getProperty("pick", "").split("/");
		for (int i = 0; i < steps.length && !steps[i].isEmpty() && !picker.isFinishing(); i++) {
			String step = steps[i];
			System.out.println("> " + step);
			if (step.equals("<")) {
				picker.findViewById(R.id.yj_address_back_icon).performClick();
			} else if (step.startsWith("^")) {
				row(picker.findViewById(R.id.ll_dept_nav), step.substring(1)).performClick();
			} else if (i < steps.length - 1) {
				row(picker.findViewById(R.id.dept_content).findViewById(R.id.rv_dept), step).findViewById(R.id.tv_next_tree).performClick();
			} else {
				// The last name is searched among departments first, then people, so a name found
				// in both picks the department.
				View content = picker.findViewById(R.id.dept_content);
				View dept = find(content.findViewById(R.id.rv_dept), step);
				(dept != null ? dept : row(content.findViewById(R.id.rv_dept_user), step)).performClick();
			}
			// Runs the work the click posted to the main looper, so the printed screen is up to
			// date.
			shadowOf(Looper.getMainLooper()).idle();
			if (!picker.isFinishing()) {
				show(picker);
			}
		}
		if (picker.isFinishing()) {
			System.out.println("picker closed");
			// Hands the picker's result code and intent to the module; if the callback never ran,
			// the walk prints no reply.
			module.onActivityResult(open.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
			if (!replied[0]) {
				System.out.println("no reply");
			}
		}
	}

	/** The row or crumb of list that shows name, or name(creator); null when none does. */
	private static View find(View list, String name) {
		// Only direct children are searched, and for a RecyclerView those are the rows laid out
		// now, so an off-screen row is not found; a list that isn't VISIBLE yields null at once.
		ViewGroup group = (ViewGroup) list;
		for (int i = 0; list.getVisibility() == View.VISIBLE && i < group.getChildCount(); i++) {
			for (TextView text : texts(group.getChildAt(i))) {
				String s = text.getText().toString();
				// Name A matches a row reading A or A(creator), so departments can be named
				// without their creator.
				if (s.equals(name) || s.startsWith(name + "(")) {
					return group.getChildAt(i);
				}
			}
		}
		return null;
	}

	private static View row(View list, String name) {
		View row = find(list, name);
		if (row == null) {
			throw new IllegalArgumentException("nothing named " + name + " is shown");
		}
		return row;
	}

	private static java.util.List<TextView> texts(View view) {
		java.util.List<TextView> list = new java.util.ArrayList<>();
		// Gathers TextViews depth-first and skips nested RecyclerViews, so one row's texts never
		// include another list's rows.
		if (view instanceof TextView) {
			list.add((TextView) view);
		} else if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				list.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return list;
	}

	private static void show(Activity picker) {
		StringBuilder out = new StringBuilder();
		out.append("title: ").append(((TextView) picker.findViewById(R.id.yj_address_title)).getText()).append('\n');
		out.append("trail:");
		for (TextView crumb : texts(picker.findViewById(R.id.ll_dept_nav))) {
			out.append(' ').append(crumb.getText());
		}
		out.append('\n');
		RecyclerView depts = picker.findViewById(R.id.dept_content).findViewById(R.id.rv_dept);
		RecyclerView users = picker.findViewById(R.id.dept_content).findViewById(R.id.rv_dept_user);
		out.append(depts.isShown() ? "departments:\n" : "departments: (hidden)\n");
		for (int i = 0; depts.isShown() && i < depts.getChildCount(); i++) {
			out.append("  ").append(((TextView) depts.getChildAt(i).findViewById(R.id.tv_dept_name)).getText()).append('\n');
		}
		out.append(users.isShown() ? "users:\n" : "users: (hidden)\n");
		for (int i = 0; users.isShown() && i < users.getChildCount(); i++) {
			View row = users.getChildAt(i);
			// Prints the avatar drawable's intrinsic size, which shows whether a downloaded
			// picture replaced the default.
			ImageView avatar = row.findViewById(R.id.tv_user_avatar);
			out.append("  ").append(((TextView) row.findViewById(R.id.tv_user_name)).getText())
					.append(" / ").append(((TextView) row.findViewById(R.id.tv_user_position)).getText())
					.append(" / avatar ").append(avatar.getDrawable().getIntrinsicWidth()).append('x')
					.append(avatar.getDrawable().getIntrinsicHeight()).append('\n');
		}
		System.out.print(out);
	}
}
