/*
 * Shows or hides the web view's floating action button with the requested text, icon and colors.
 */
package com.Renrivo.android.slitte.web.chaynsCall;

import com.Renrivo.android.slitte.utils.callbacks.ICallback;
import com.Renrivo.android.slitte.web.NewChaynsRequestHandler;

public class UpdateFloatingActionButtonCall extends BaseChaynsCall {

	private boolean enabled;
	private String text;
	private String icon;
	private String color;
	private String colorText;
	private String callback;

	@Override
	public void call(final NewChaynsRequestHandler _requestHandler) {
		// The field defaults to false, so a request without enabled hides the button.
		if (enabled) {
			_requestHandler.getWebView().showFabButton(text, icon, color, colorText, new ICallback() {
				@Override
				public void callback() {
					// When the web view fires the button callback, the page's JavaScript callback
					// runs with no payload.
					injectJavascript(_requestHandler, callback, null);
				}
			});
		} else {
			_requestHandler.getWebView().hideFabButton();
		}
	}
}
