/* Facebook SDK stand-in: a test signs an account in with its user and friends. */
package com.facebook;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccessToken {

	private static AccessToken current;

	final JSONObject user;
	final JSONArray friends;

	public AccessToken(JSONObject user, JSONArray friends) {
		this.user = user;
		this.friends = friends;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	public static void setCurrentAccessToken(AccessToken token) {
		current = token;
	}
}
