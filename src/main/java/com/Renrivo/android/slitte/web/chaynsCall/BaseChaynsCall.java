/*
 * Base for page requests. injectJavascript answers by loading javascript:callback(json), for
 * example f({'a':1}); a null response gives f(null).
 */
package com.Renrivo.android.slitte.web.chaynsCall;

import com.Renrivo.android.slitte.web.NewChaynsRequestHandler;
import com.google.gson.Gson;

public abstract class BaseChaynsCall {

	public abstract void call(NewChaynsRequestHandler _requestHandler);

	protected void injectJavascript(NewChaynsRequestHandler _requestHandler, String _callback, Object _response) {
		_requestHandler.getWebView().loadUrl("javascript:" + _callback + "(" + new Gson().toJson(_response) + ")");
	}
}
