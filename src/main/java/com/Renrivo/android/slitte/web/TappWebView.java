package com.Renrivo.android.slitte.web;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.Renrivo.android.slitte.R;
import com.Renrivo.android.slitte.utils.callbacks.ICallback;
import com.Renrivo.android.slitte.utils.callbacks.IValueCallback;
import com.Renrivo.android.slitte.web.chaynsCall.response.AddErrorListenerCallResponse;

import java.util.ArrayList;

public class TappWebView extends WebView {

	private final ArrayList<String> errorFilters = new ArrayList<>();
	private final ArrayList<IValueCallback<AddErrorListenerCallResponse>> errorListeners = new ArrayList<>();

	public TappWebView(Context _context, AttributeSet _attrs) {
		super(_context, _attrs);
		setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView _view, int _errorCode, String _description, String _failingUrl) {
				for (int i = 0; i < errorListeners.size(); i++) {
					if (_failingUrl.contains(errorFilters.get(i))) {
						errorListeners.get(i).callback(new AddErrorListenerCallResponse(_failingUrl, _errorCode, _description));
					}
				}
			}
		});
	}

	public void addErrorListener(String _filter, IValueCallback<AddErrorListenerCallResponse> _listener) {
		errorFilters.add(_filter);
		errorListeners.add(_listener);
	}

	public void showFabButton(String _text, String _icon, String _color, String _colorText, final ICallback _callback) {
		Button fabButton = getFabButton();
		fabButton.setText(_text != null && !_text.isEmpty() ? _text : _icon);
		if (_color != null) {
			fabButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(_color)));
		}
		if (_colorText != null) {
			fabButton.setTextColor(Color.parseColor(_colorText));
		}
		fabButton.setOnClickListener(view -> _callback.callback());
		fabButton.setVisibility(VISIBLE);
	}

	public void hideFabButton() {
		getFabButton().setVisibility(GONE);
	}

	private Button getFabButton() {
		return ((View) getParent()).findViewById(R.id.fab_button);
	}
}
