/*
 * A tab opened under another tapp, holding its parent's tapp ID and a name.
 */
package com.Renrivo.android.slitte.data.model;

public class SubTapp extends Tab {

	private int parentTappID;
	private String name;

	public void setParentTappID(int _parentTappID) {
		parentTappID = _parentTappID;
	}

	public void setName(String _name) {
		name = _name;
	}
}
