/*
 * Robolectric tests of the picker's whole round trip. open is called as the engine would call it,
 * the picker is built from the intent it started, clicks are made on real views, and the picker's
 * result is handed back to onActivityResult. A small book with two levels of departments drives
 * every test. module, open and picker hold the objects from the last open call, so every helper
 * needs open to run first.
 */
package com.dorrobex.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.module.addressbook.DeptActivity;
import com.dorrobex.module.addressbook.WaterMarkDrawable;
import com.dorrobex.sdk.AddressBookModule.R;
import com.sun.net.httpserver.HttpServer;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AddressBookModuleTest {

	/**
	 * Every reply the module sends through the call's callback, in order.
	 */
	private final List<JSONObject> replies = new ArrayList<>();
	private YJAddressBookModule module;
	private ShadowActivity.IntentForResult open;
	private DeptActivity picker;

	private static JSONObject user(String name, String position, String avatar) throws Exception {
		return new JSONObject().put("name", name).put("position", position).put("avatar", avatar);
	}

	private static JSONObject dept(String name, String creator, JSONArray children, JSONArray users) throws Exception {
		return new JSONObject().put("deptName", name).put("creator", creator)
				.put("childDepartment", children).put("listUser", users);
	}

	/**
	 * The tree: a company with two departments. The first has two child departments and two
	 * people, and its first person carries avatar. That department's first child has one person,
	 * while its second child and the company's second department are empty.
	 */
	private static JSONObject book(String avatar) throws Exception {
		JSONObject web = dept("前端组", "李娜", new JSONArray(), new JSONArray().put(user("陈静", "前端工程师", "")));
		JSONObject rd = dept("研发部", "张伟", new JSONArray().put(web).put(dept("后端组", "王强", new JSONArray(), new JSONArray())),
				new JSONArray().put(user("张伟", "研发总监", avatar)).put(user("刘洋", "", "")));
		JSONObject root = new JSONObject().put("cname", "示例公司")
				.put("departmentList", new JSONArray().put(rd).put(dept("市场部", "赵敏", new JSONArray(), new JSONArray())));
		return new JSONObject().put("data", root);
	}

	/** Does the engine's part: open on a host Activity, then the picker that open asked for. */
	private void open(JSONObject params) {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		module = new YJAddressBookModule(new UZWebView(host));
		// replies::add is the callback, so each reply lands in the list for later asserts.
		module.jsmethod_open(new UZModuleContext(params, replies::add));
		open = shadowOf(host).getNextStartedActivityForResult();
		// Robolectric only records the intent, so the picker is built from it by hand.
		picker = Robolectric.buildActivity(DeptActivity.class, open.intent).setup().get();
	}

	private void openBook() throws Exception {
		open(new JSONObject().put("data", book("")).put("topBarColor", "#FF0000").put("waterMark", "机密"));
	}

	private void routeResult() {
		// Hands the picker's result back to the module under the request code open used.
		module.onActivityResult(open.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** The picker ended with RESULT_OK; routed to the module, it made one reply with code: its result. */
	private JSONObject pickedReply(int code) throws Exception {
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		routeResult();
		assertEquals(1, replies.size());
		assertEquals(code, replies.get(0).getInt("code"));
		assertEquals("成功!", replies.get(0).getString("msg"));
		return replies.get(0).getJSONObject("result");
	}

	private RecyclerView list(int id) {
		return picker.findViewById(R.id.dept_content).findViewById(id);
	}

	private List<String> texts(int listId, int textId) {
		List<String> out = new ArrayList<>();
		RecyclerView list = list(listId);
		for (int i = 0; i < list.getChildCount(); i++) {
			out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
		}
		return out;
	}

	private List<String> trail() {
		ViewGroup nav = picker.findViewById(R.id.ll_dept_nav);
		List<String> out = new ArrayList<>();
		for (int i = 0; i < nav.getChildCount(); i++) {
			out.add(((TextView) nav.getChildAt(i).findViewById(R.id.tv_nav_name)).getText().toString());
		}
		return out;
	}

	/**
	 * getChildAt counts rows as laid out, which matches item order as long as the list is not
	 * scrolled.
	 */
	private View row(int listId, int index) {
		return list(listId).getChildAt(index);
	}

	private void tap(View view) {
		view.performClick();
		// Idling the main looper runs whatever the click posted, so asserts see the new level.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void drillInto(int index) {
		// Taps the row's arrow, which the tests expect to open the child level instead of picking
		// the department.
		tap(row(R.id.rv_dept, index).findViewById(R.id.tv_next_tree));
	}

	@Test
	public void openStartsThePickerWithDefaults() throws Exception {
		open(new JSONObject().put("data", book("")));
		assertEquals(DeptActivity.class.getName(), open.intent.getComponent().getClassName());
		// With those parameters absent, the test expects request code 200, colour #3394EC, the
		// company name as watermark and people shown; data is passed on as the same JSON text.
		assertEquals(200, open.requestCode);
		assertEquals("#3394EC", open.intent.getStringExtra("topBarColor"));
		assertEquals("示例公司", open.intent.getStringExtra("waterMark"));
		assertTrue(open.intent.getBooleanExtra("isShowUser", false));
		assertEquals(book("").toString(), open.intent.getStringExtra("data"));
	}

	@Test
	public void rootShowsCompanyDepartmentsAndWatermark() throws Exception {
		openBook();
		// #FF0000 parses to opaque red, 0xFFFF0000, with the alpha byte filled in; department rows
		// are expected to read name(creator).
		assertEquals(0xFFFF0000, ((ColorDrawable) picker.findViewById(R.id.yj_address_top_bar).getBackground()).getColor());
		assertEquals("示例公司", ((TextView) picker.findViewById(R.id.yj_address_title)).getText().toString());
		assertEquals(Arrays.asList("示例公司"), trail());
		assertEquals(Arrays.asList("研发部(张伟)", "市场部(赵敏)"), texts(R.id.rv_dept, R.id.tv_dept_name));
		for (int id : new int[]{R.id.rv_dept, R.id.rv_dept_user}) {
			Drawable background = list(id).getBackground();
			assertTrue(background instanceof WaterMarkDrawable);
			final List<String> drawn = new ArrayList<>();
			// Bounds are set first because draw tiles from them. The canvas's drawText only
			// records each text, so the test sees what the watermark draws without checking
			// pixels.
			background.setBounds(0, 0, 300, 300);
			background.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)) {
				@Override
				public void drawText(String text, float x, float y, Paint paint) {
					drawn.add(text);
				}
			});
			assertFalse(drawn.isEmpty());
			// After removing duplicates through a set, the drawn texts must be exactly the
			// watermark string.
			assertEquals(Arrays.asList("机密"), new ArrayList<>(new java.util.HashSet<>(drawn)));
		}
	}

	@Test
	public void arrowOpensChildLevelAndHidesEmptyLists() throws Exception {
		openBook();
		drillInto(0);
		assertEquals(Arrays.asList("示例公司", "研发部"), trail());
		assertEquals(Arrays.asList("前端组(李娜)", "后端组(王强)"), texts(R.id.rv_dept, R.id.tv_dept_name));
		assertEquals(Arrays.asList("张伟", "刘洋"), texts(R.id.rv_dept_user, R.id.tv_user_name));
		drillInto(0);
		assertEquals(Arrays.asList("示例公司", "研发部", "前端组"), trail());
		// The third level has no child departments, so the department list is expected to be GONE
		// while people still show.
		assertEquals(View.GONE, list(R.id.rv_dept).getVisibility());
		assertEquals(View.VISIBLE, list(R.id.rv_dept_user).getVisibility());
		assertEquals(Arrays.asList("陈静"), texts(R.id.rv_dept_user, R.id.tv_user_name));
	}

	@Test
	public void userRowsShowPositionOrPlaceholderAndFollowIsShowUser() throws Exception {
		openBook();
		drillInto(0);
		// An empty position is expected to show a placeholder, and an empty avatar to leave a
		// default image that is not a bitmap.
		assertEquals(Arrays.asList("研发总监", "暂无"), texts(R.id.rv_dept_user, R.id.tv_user_position));
		Drawable avatar = ((ImageView) row(R.id.rv_dept_user, 1).findViewById(R.id.tv_user_avatar)).getDrawable();
		assertFalse(avatar instanceof BitmapDrawable);

		// A second open with isShowUser false: departments still appear, but no person rows.
		open(new JSONObject().put("data", book("")).put("isShowUser", false));
		drillInto(0);
		assertEquals(2, list(R.id.rv_dept).getChildCount());
		assertEquals(0, list(R.id.rv_dept_user).getChildCount());
	}

	@Test
	public void avatarIsLoadedFromHttpOffTheMainThread() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 7×5 PNG, so its size later proves the shown bitmap is this download.
		ImageIO.write(new java.awt.image.BufferedImage(7, 5, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/a.png", exchange -> {
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		try {
			open(new JSONObject().put("data", book("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png")));
			drillInto(0);
			ImageView avatar = row(R.id.rv_dept_user, 0).findViewById(R.id.tv_user_avatar);
			// The download runs on a real thread and posts to the main looper, which Robolectric
			// runs only when idled, so the loop idles every 20 ms for up to 10 seconds.
			for (long end = System.currentTimeMillis() + 10000; !(avatar.getDrawable() instanceof BitmapDrawable)
					&& System.currentTimeMillis() < end; Thread.sleep(20)) {
				shadowOf(Looper.getMainLooper()).idle();
			}
			Bitmap bitmap = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
			assertEquals(7, bitmap.getWidth());
			assertEquals(5, bitmap.getHeight());
		} finally {
			// Stopped even when an assert fails, so the port is freed.
			server.stop(0);
		}
	}

	@Test
	public void tappingADepartmentRepliesWithIt() throws Exception {
		openBook();
		// Row 1 at the root is the second department, and tapping the row itself rather than its
		// arrow picks it.
		tap(row(R.id.rv_dept, 1));
		// A department reply is expected with code 0, a person with code 1.
		JSONObject result = pickedReply(0);
		assertEquals("市场部", result.getString("deptName"));
		assertEquals("赵敏", result.getString("creator"));
	}

	@Test
	public void tappingAPersonRepliesWithCode1() throws Exception {
		openBook();
		drillInto(0);
		tap(row(R.id.rv_dept_user, 0));
		JSONObject result = pickedReply(1);
		assertEquals("张伟", result.getString("name"));
		assertEquals("研发总监", result.getString("position"));
	}

	@Test
	public void onlyAnOkResultForOpenReplies() throws Exception {
		openBook();
		// None of these three results brings a reply: a cancelled result, a different request
		// code, and a result that is not JSON.
		module.onActivityResult(YJAddressBookModule.ACTIVITY_REQUEST_CODE, Activity.RESULT_CANCELED, new Intent().putExtra("result", "{}"));
		module.onActivityResult(YJAddressBookModule.ACTIVITY_REQUEST_CODE + 1, Activity.RESULT_OK, new Intent().putExtra("result", "{}"));
		module.onActivityResult(YJAddressBookModule.ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("result", "not json"));
		assertTrue(replies.isEmpty());
		// An OK result with no result extra is still answered, with code -1 and an error message.
		module.onActivityResult(YJAddressBookModule.ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, new Intent());
		assertEquals(1, replies.size());
		assertEquals(-1, replies.get(0).getInt("code"));
		assertEquals("没有返回值!", replies.get(0).getString("msg"));
	}

	@Test
	public void backGoesUpThenClosesWithNoReply() throws Exception {
		openBook();
		drillInto(0);
		// At a deeper level, the back icon goes up one level and keeps the picker open.
		tap(picker.findViewById(R.id.yj_address_back_icon));
		assertFalse(picker.isFinishing());
		assertEquals(Arrays.asList("示例公司"), trail());
		assertEquals(Arrays.asList("研发部(张伟)", "市场部(赵敏)"), texts(R.id.rv_dept, R.id.tv_dept_name));
		// At the root it closes the picker with RESULT_CANCELED, which brings no reply.
		tap(picker.findViewById(R.id.yj_address_back_icon));
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
		routeResult();
		assertTrue(replies.isEmpty());
	}

	@Test
	public void crumbsReturnToTheirLevel() throws Exception {
		openBook();
		drillInto(0);
		drillInto(0);
		ViewGroup nav = picker.findViewById(R.id.ll_dept_nav);
		// Crumb 1 returns to the second level and drops the deeper crumb.
		tap(nav.getChildAt(1));
		assertEquals(Arrays.asList("示例公司", "研发部"), trail());
		assertEquals(Arrays.asList("前端组(李娜)", "后端组(王强)"), texts(R.id.rv_dept, R.id.tv_dept_name));
		drillInto(1);
		// Crumb 0 returns to the root from any depth.
		tap(nav.getChildAt(0));
		assertEquals(Arrays.asList("示例公司"), trail());
		assertEquals(Arrays.asList("研发部(张伟)", "市场部(赵敏)"), texts(R.id.rv_dept, R.id.tv_dept_name));
	}
}
