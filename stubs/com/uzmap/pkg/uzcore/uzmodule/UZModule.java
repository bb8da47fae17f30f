/*
 * Stand-in for the hybrid-app engine's module base class, which can't be had here: a module lives
 * on a web view, its context is the host Activity, and it starts activities from there. The engine
 * hands each activity result back to onActivityResult.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

	private final UZWebView webView;

	public UZModule(UZWebView webView) {
		this.webView = webView;
	}

	public Activity context() {
		return webView.getActivity();
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		context().startActivityForResult(intent, requestCode);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
