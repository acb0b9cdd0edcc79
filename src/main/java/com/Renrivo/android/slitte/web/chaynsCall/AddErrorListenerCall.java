/*
 * Registers an error listener on the hosting web view for a given filter. Each time that listener
 * reports an error, the response is passed to the page's JavaScript function named by callback.
 */
package com.Renrivo.android.slitte.web.chaynsCall;

import com.Renrivo.android.slitte.utils.callbacks.IValueCallback;
import com.Renrivo.android.slitte.web.NewChaynsRequestHandler;
import com.Renrivo.android.slitte.web.chaynsCall.response.AddErrorListenerCallResponse;

public class AddErrorListenerCall extends BaseChaynsCall {

	/**
	 * Name of the JavaScript function that receives every reported error.
	 */
	private String callback;

	private String filter;

	@Override
	public void call(final NewChaynsRequestHandler _requestHandler) {
		// If the web view, filter or callback is missing, nothing is registered and the page is
		// not told.
		if (_requestHandler.getWebView() != null && filter != null && callback != null) {
			_requestHandler.getWebView().addErrorListener(filter, new IValueCallback<AddErrorListenerCallResponse>() {
				@Override
				public void callback(AddErrorListenerCallResponse Value) {
					injectJavascript(_requestHandler, callback, Value);
				}
			});
		}
	}
}
