/*
 * Stand-in for the hybrid-app engine's web view, which can't be had here: it only stands on the
 * host Activity that the engine runs in, so that a module can reach it.
 */
package com.uzmap.pkg.uzcore;

import android.app.Activity;

public class UZWebView {

	private final Activity activity;

	public UZWebView(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}
}
