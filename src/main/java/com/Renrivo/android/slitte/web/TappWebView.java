/*
 * WebView that reports load errors to registered listeners and owns one floating button laid over
 * the activity. Each listener is stored with a URL substring filter. Each failed load goes to
 * every listener whose filter occurs in the failing URL, in the order they were added. The button
 * is created on first show, and later shows and hides reuse it.
 */
package com.Renrivo.android.slitte.web;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import com.Renrivo.android.slitte.utils.callbacks.ICallback;
import com.Renrivo.android.slitte.utils.callbacks.IValueCallback;
import com.Renrivo.android.slitte.web.chaynsCall.response.AddErrorListenerCallResponse;

import java.util.LinkedHashMap;

public class TappWebView extends WebView {

	private final LinkedHashMap<IValueCallback<AddErrorListenerCallResponse>, String> errorListeners = new LinkedHashMap<>();

	private Button fabButton;

	public TappWebView(Activity _activity) {
		super(_activity);
		setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView _view, int _errorCode, String _description, String _failingUrl) {
				errorListeners.forEach((listener, filter) -> {
					// An empty filter matches every failing URL.
					if (_failingUrl.contains(filter)) {
						listener.callback(new AddErrorListenerCallResponse(_failingUrl, _errorCode, _description));
					}
				});
			}
		});
	}

	public void addErrorListener(String _filter, IValueCallback<AddErrorListenerCallResponse> _listener) {
		// Adding the same listener again only replaces its filter and keeps its place in the
		// order.
		errorListeners.put(_listener, _filter);
	}

	public void showFabButton(String _text, String _icon, String _color, String _colorText, ICallback _callback) {
		if (fabButton == null) {
			// The context must be an Activity; the button is added to its content view in the
			// bottom end corner, above the WebView.
			fabButton = new Button(getContext());
			((Activity) getContext()).addContentView(fabButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
		}
		// Null or empty text falls back to the icon string.
		fabButton.setText(_text != null && !_text.isEmpty() ? _text : _icon);
		if (_color != null) {
			// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
			fabButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(_color)));
		}
		if (_colorText != null) {
			fabButton.setTextColor(Color.parseColor(_colorText));
		}
		fabButton.setOnClickListener(view -> _callback.callback());
		fabButton.setVisibility(VISIBLE);
	}

	public void hideFabButton() {
		if (fabButton != null) {
			fabButton.setVisibility(GONE);
		}
	}
}
