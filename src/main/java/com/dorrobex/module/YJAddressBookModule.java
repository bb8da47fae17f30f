/*
 * Bridges a script call to a native department picker. jsmethod_open keeps the calling context,
 * copies the call's options into an Intent and starts DeptActivity for a result. onActivityResult
 * turns the returned selection into a JSON reply with a code and a message. It sends that reply
 * through the kept context and then clears it, so each open call gets at most one reply.
 */
package com.dorrobex.module;

import android.app.Activity;
import android.content.Intent;

import com.dorrobex.module.addressbook.DeptActivity;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class YJAddressBookModule extends UZModule {

	/**
	 * Set by jsmethod_open and cleared after a reply; a second open before a result arrives
	 * overwrites it, so only the latest caller is answered.
	 */
	private UZModuleContext mJsCallback;

	/**
	 * onActivityResult only handles results carrying this code.
	 */
	public final static int ACTIVITY_REQUEST_CODE = 200;
	public YJAddressBookModule(UZWebView webView) {
		super(webView);
	}


	public void jsmethod_open(UZModuleContext moduleContext) {

		mJsCallback = moduleContext;
		//得到通讯的数据
		JSONObject data = moduleContext.optJSONObject("data");
		//显示的顶部颜色
		String topBarColor = moduleContext.optString("topBarColor","#3394EC");
		//水印
		String waterMark = moduleContext.optString("waterMark");
		//需要显示人员的条件
		boolean isShowUser = moduleContext.optBoolean("isShowUser",true);

		Intent intent = new Intent(context(), DeptActivity.class);
		if (data !=null){
			intent.putExtra("data",data.toString());
		}
		if (topBarColor!=null){
			intent.putExtra("topBarColor",topBarColor);
		}
		// optString is called without a default here; when it yields null, a fixed placeholder
		// watermark text is sent instead.
		if (waterMark!=null){
			intent.putExtra("waterMark",waterMark);
		}else {
			intent.putExtra("waterMark","示例公司");
		}
		intent.putExtra("isShowUser",isShowUser);

		startActivityForResult(intent,ACTIVITY_REQUEST_CODE);
	}

	/**
	 * 监听点击选择后得数据
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A cancelled picker or another request code sends nothing back to the script.
		if (resultCode ==Activity.RESULT_OK&&requestCode ==ACTIVITY_REQUEST_CODE){
			String result = data.getStringExtra("result");
			// DeptFragment puts 0 for a department pick and 1 for a user pick; a missing extra
			// counts as a department.
			int type = data.getIntExtra("type",0);
			try {
				if (result!=null){
					JSONObject ret = new JSONObject();
					//如果是点击的user 那么返回1
					if (type ==0){
						ret.put("code", 0);
					}else {
						ret.put("code", 1);
					}
					// If result is not a JSON object, the JSONException is caught and the script
					// gets no reply.
					JSONObject resultJson = new JSONObject(result);
					ret.put("msg","成功!");
					ret.put("result",resultJson);
					mJsCallback.success(ret, true);
					mJsCallback = null;
				}else {
					// A successful result without a "result" extra is still answered, with code
					// -1.
					JSONObject ret = new JSONObject();
					ret.put("code",-1);
					ret.put("msg","没有返回值!");
					mJsCallback.success(ret, true);
					mJsCallback = null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}
}
