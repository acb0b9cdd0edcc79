/*
 * Shows one tab as a full-screen WebView. It reads the Tab from the launching intent, enables
 * JavaScript, exposes a request handler to the page as requestHandler, and then loads the tab's
 * URL. The Facebook callback manager created here is shared with that handler and is given every
 * activity result, so Facebook logins started by page requests can finish. The intent must carry a
 * Tab, or loading its URL throws.
 */
package com.Renrivo.android.slitte;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.Renrivo.android.slitte.data.model.Tab;
import com.Renrivo.android.slitte.web.NewChaynsRequestHandler;
import com.Renrivo.android.slitte.web.TappWebView;
import com.facebook.CallbackManager;

public class WebActivity extends Activity {

	public static final String EXTRA_TAB = "tab";

	private CallbackManager facebookCallbackManager;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		Tab tab = (Tab) getIntent().getSerializableExtra(EXTRA_TAB);
		TappWebView webView = new TappWebView(this);
		setContentView(webView);
		facebookCallbackManager = CallbackManager.Factory.create();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new NewChaynsRequestHandler(this, webView, tab, facebookCallbackManager), "requestHandler");
		webView.loadUrl(tab.getUrl());
	}

	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		facebookCallbackManager.onActivityResult(_requestCode, _resultCode, _data);
	}
}
