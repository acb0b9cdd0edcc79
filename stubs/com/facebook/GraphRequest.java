/* Facebook SDK stand-in. */
package com.facebook;

import org.json.JSONArray;
import org.json.JSONObject;

public class GraphRequest {

	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject object, GraphResponse response);
	}

	public interface GraphJSONArrayCallback {
		void onCompleted(JSONArray objects, GraphResponse response);
	}

	private final Runnable answer;

	private GraphRequest(Runnable answer) {
		this.answer = answer;
	}

	public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
		return new GraphRequest(() -> callback.onCompleted(token.user, new GraphResponse()));
	}

	public static GraphRequest newMyFriendsRequest(AccessToken token, GraphJSONArrayCallback callback) {
		return new GraphRequest(() -> callback.onCompleted(token.friends, new GraphResponse()));
	}

	public void executeAsync() {
		// Answers synchronously from the token, where the SDK calls the Graph API asynchronously.
		answer.run();
	}
}
