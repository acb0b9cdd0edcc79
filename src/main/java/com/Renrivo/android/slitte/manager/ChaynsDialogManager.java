/*
 * Lets the user pick Facebook friends in a checklist dialog and hands the chosen people back as a
 * JSON array. With a current access token, it requests the user and then the friends, fills one
 * row per person, and shows the dialog. The positive button returns the checked people, and the
 * negative button returns an empty array. Without a token, it first logs in with user_friends,
 * continues on success, and calls back with null on cancel or error.
 */
package com.Renrivo.android.slitte.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.Renrivo.android.slitte.utils.callbacks.IValueCallback;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

public class ChaynsDialogManager {

	public static void showFBFriendsDialog(Activity _activity, CallbackManager _callbackManager, String _title, String _message,
			String _positive, String _negative, boolean _multiselect, ArrayList<String> _preSelection,
			boolean _displayMe, IValueCallback<JSONArray> _callback) {
		Runnable showFriends = () -> {
			AccessToken token = AccessToken.getCurrentAccessToken();
			// The friends request is started only inside the user callback, so the user object is
			// known when the list is built.
			GraphRequest.newMeRequest(token, (me, meResponse) -> GraphRequest.newMyFriendsRequest(token, (friends, friendsResponse) -> {
				JSONArray people = new JSONArray();
				if (_displayMe) {
					// With displayMe set, the user becomes row 0 and every friend moves down one
					// row.
					people.put(me);
				}
				for (int i = 0; i < friends.length(); i++) {
					people.put(friends.opt(i));
				}
				ListView list = new ListView(_activity);
				ArrayAdapter<String> names = new ArrayAdapter<>(_activity, android.R.layout.simple_list_item_checked);
				list.setAdapter(names);
				list.setChoiceMode(_multiselect ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
				for (int i = 0; i < people.length(); i++) {
					JSONObject person = people.optJSONObject(i);
					names.add(person.optString("name"));
					// Rows are pre-checked by matching each person's id against preSelection. For
					// example, with preSelection [2] and people [user without id, friend id 2,
					// friend without id], only row 1 is checked.
					list.setItemChecked(i, _preSelection != null && _preSelection.contains(person.optString("id")));
				}
				new AlertDialog.Builder(_activity).setTitle(_title).setMessage(_message).setView(list)
						.setPositiveButton(_positive, (dialog, which) -> {
							JSONArray selection = new JSONArray();
							for (int i = 0; i < people.length(); i++) {
								if (list.isItemChecked(i)) {
									selection.put(people.opt(i));
								}
							}
							_callback.callback(selection);
						})
						.setNegativeButton(_negative, (dialog, which) -> _callback.callback(new JSONArray()))
						.show();
			}).executeAsync()).executeAsync();
		};

		if (AccessToken.getCurrentAccessToken() != null) {
			showFriends.run();
			return;
		}
		LoginManager.getInstance().registerCallback(_callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult _result) {
				showFriends.run();
			}

			@Override
			public void onCancel() {
				_callback.callback(null);
			}

			@Override
			public void onError(FacebookException _error) {
				_callback.callback(null);
			}
		});
		LoginManager.getInstance().logInWithReadPermissions(_activity, Arrays.asList("user_friends"));
	}
}
