/*
 * A page to show, given by its tapp ID and URL; it is serializable so it can travel as an intent
 * extra.
 */
package com.Renrivo.android.slitte.data.model;

import java.io.Serializable;

public class Tab implements Serializable {

	private int tappID;
	private String url;

	public int getTappID() {
		return tappID;
	}

	public String getUrl() {
		return url;
	}
}
