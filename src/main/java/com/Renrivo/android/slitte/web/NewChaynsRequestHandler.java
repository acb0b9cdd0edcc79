/*
 * Bridge the page calls through JavaScript. Each request is a JSON object whose action number
 * picks a BaseChaynsCall subclass, and Gson parses its value into that class. The call then runs
 * on the UI thread with this handler, which gives it the activity, web view, tab and Facebook
 * callback manager.
 */
package com.Renrivo.android.slitte.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.Renrivo.android.slitte.data.model.Tab;
import com.Renrivo.android.slitte.web.chaynsCall.*;
import com.facebook.CallbackManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class NewChaynsRequestHandler {

	private Activity activity;
	private TappWebView webView;
	private Tab tab;
	private CallbackManager facebookCallbackManager;

	public NewChaynsRequestHandler(Activity _activity, TappWebView _webView, Tab _tab, CallbackManager _facebookCallbackManager) {
		activity = _activity;
		webView = _webView;
		tab = _tab;
		facebookCallbackManager = _facebookCallbackManager;
	}

	public Activity getActivity() {
		return activity;
	}

	public TappWebView getWebView() {
		return webView;
	}

	public Tab getTab() {
		return tab;
	}

	public CallbackManager getFacebookCallbackManager() {
		return facebookCallbackManager;
	}

	/**
	 * The WebView calls this on a background thread, which is why the call is posted with
	 * runOnUiThread.
	 */
	@JavascriptInterface
	public void handleRequest(String _request) {
		final BaseChaynsCall call;
		try {
			JsonObject request = JsonParser.parseString(_request).getAsJsonObject();
			Class<? extends BaseChaynsCall> callClass = getCallClass(request.get("action").getAsInt());
			call = callClass != null ? new Gson().fromJson(request.get("value"), callClass) : null;
		} catch (RuntimeException e) {
			return;
		}
		if (call != null) {
			activity.runOnUiThread(() -> call.call(this));
		}
	}

	/**
	 * Scans the ChaynsCommands values for the action number. An unknown number, or a command
	 * without a case here, gives null, and the request is ignored.
	 */
	private static Class<? extends BaseChaynsCall> getCallClass(int _action) {
		for (ChaynsCommands command : ChaynsCommands.values()) {
			if (command.getValue() == _action) {
				switch (command) {
					case GET_SLITTE_DATA:
						return GetSlitteDataCall.class;
					case SHOW_FB_FRIENDS_SELECT_DIALOG:
						return ShowFBFriendsSelectDialogCall.class;
					case ADD_ERROR_LISTENER:
						return AddErrorListenerCall.class;
					case CREATE_OR_UPDATE_SUBTAPP:
						return CreateOrUpdateSubTapp.class;
					case CLOSE_OR_REMOVE_SUBTAPP:
						return CloseOrRemoveSubTapp.class;
					case UPDATE_FLOATING_ACTION_BUTTON:
						return UpdateFloatingActionButtonCall.class;
					case SET_OBJECT_APP_CACHE:
						return SetObjectAppCacheCall.class;
					case GET_OBJECT_APP_CACHE:
						return GetObjectAppCacheCall.class;
				}
			}
		}
		return null;
	}
}
