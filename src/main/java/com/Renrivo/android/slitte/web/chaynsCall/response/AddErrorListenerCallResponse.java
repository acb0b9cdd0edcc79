/*
 * Error details sent to the page; Gson writes them as url, code and description.
 */
package com.Renrivo.android.slitte.web.chaynsCall.response;

public class AddErrorListenerCallResponse {

	private String url;
	private int code;
	private String description;

	public AddErrorListenerCallResponse(String _url, int _code, String _description) {
		url = _url;
		code = _code;
		description = _description;
	}
}
