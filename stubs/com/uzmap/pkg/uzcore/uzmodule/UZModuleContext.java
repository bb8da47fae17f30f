/*
 * Stand-in for the hybrid-app engine's call context, which can't be had here: it holds the
 * parameter object of one JavaScript call and hands each reply to that call's callback.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

import java.util.function.Consumer;

public class UZModuleContext {

	private final JSONObject params;
	private Consumer<JSONObject> callback;

	public UZModuleContext(JSONObject params, Consumer<JSONObject> callback) {
		this.params = params;
		this.callback = callback;
	}

	public JSONObject optJSONObject(String name) {
		return params.optJSONObject(name);
	}

	/** Null when the parameter is absent. */
	public String optString(String name) {
		return params.has(name) ? params.optString(name) : null;
	}

	public String optString(String name, String fallback) {
		return params.optString(name, fallback);
	}

	public boolean optBoolean(String name, boolean fallback) {
		return params.optBoolean(name, fallback);
	}

	/** Hands ret to the callback; with delete the callback is dropped after this reply. */
	public void success(JSONObject ret, boolean delete) {
		if (callback != null) {
			callback.accept(ret);
		}
		if (delete) {
			callback = null;
		}
	}
}
