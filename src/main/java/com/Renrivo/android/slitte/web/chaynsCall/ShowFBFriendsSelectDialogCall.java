/*
 * Shows a Facebook friends selection dialog configured from the request's dialog settings and
 * preselection. When the dialog reports back, it derives a button type from the selection. It then
 * sends that type and the chosen users to the page's JavaScript callback.
 */
package com.Renrivo.android.slitte.web.chaynsCall;

import com.Renrivo.android.slitte.manager.ChaynsDialogManager;
import com.Renrivo.android.slitte.utils.callbacks.IValueCallback;
import com.Renrivo.android.slitte.web.NewChaynsRequestHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowFBFriendsSelectDialogCall extends BaseChaynsCall {

	private ShowDialogCall.Dialog dialog;
	private String callback;
	private ArrayList<String> preSelection;

	@Override
	public void call(final NewChaynsRequestHandler _requestHandler) {
		// An activity and dialog settings are required; without them no dialog appears and the
		// callback is never invoked.
		if (_requestHandler.getActivity() != null && dialog != null) {
			ChaynsDialogManager.showFBFriendsDialog(
					_requestHandler.getActivity(),
					_requestHandler.getFacebookCallbackManager(),
					dialog.getTitle(),
					dialog.getMessage(),
					dialog.getButtonText(ShowDialogCall.ButtonTypes.POSITIVE),
					dialog.getButtonText(ShowDialogCall.ButtonTypes.NEGATIVE),
					dialog.isMultiselect(),
					preSelection,
					dialog.isDisplayMe(),
					new IValueCallback<JSONArray>() {
						@Override
						public void callback(JSONArray Value) {
							int buttonType;

							// The pressed button is inferred from the result: a non-empty
							// selection counts as POSITIVE, and a null or empty one counts as
							// NEGATIVE.
							if (Value != null && Value.length() > 0) {
								buttonType = ShowDialogCall.ButtonTypes.POSITIVE.getValue();
							} else {
								buttonType = ShowDialogCall.ButtonTypes.NEGATIVE.getValue();
							}

							injectJavascript(_requestHandler, callback, new ShowFBFriendsSelectDialogCallResponse(buttonType, Value));
						}
					});
		}
	}


	/**
	 * Payload sent to the page: the button code plus a list of the selected users.
	 */
	private class ShowFBFriendsSelectDialogCallResponse {

		private int buttonType;
		private ArrayList<SelectItem> selection;

		public ShowFBFriendsSelectDialogCallResponse(int _buttonType, JSONArray _items) {
			buttonType = _buttonType;
			// The selection is always a list, never null, and it stays empty when nothing was
			// chosen.
			selection = new ArrayList<SelectItem>();
			if (_items != null && _items.length() > 0) {
				for (int i = 0; i < _items.length(); i++) {
					JSONObject object = null;
					try {
						object = _items.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Entries that cannot be read as JSON objects are logged and skipped, so the
					// list can be shorter than the input array.
					if (object != null) {
						selection.add(new SelectItem(object));
					}
				}
			}
		}

		/**
		 * Copies only five known user fields from a friend entry; values keep their JSON type as
		 * Object, and absent keys stay null.
		 */
		private class SelectItem {

			private Object first_name;
			private Object gender;
			private Object last_name;
			private Object name;
			private Object id;

			public SelectItem(JSONObject _user) {
				if (_user.has("first_name")) {
					try {
						first_name = _user.get("first_name");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (_user.has("gender")) {
					try {
						gender = _user.get("gender");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (_user.has("last_name")) {
					try {
						last_name = _user.get("last_name");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (_user.has("name")) {
					try {
						name = _user.get("name");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (_user.has("id")) {
					try {
						id = _user.get("id");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
