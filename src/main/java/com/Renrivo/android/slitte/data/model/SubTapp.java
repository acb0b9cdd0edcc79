package com.Renrivo.android.slitte.data.model;

public class SubTapp extends Tab {

	private int parentTappID;
	private String name;

	public SubTapp(int _tappID, String _url) {
		super(_tappID, _url);
	}

	public void setParentTappID(int _parentTappID) {
		parentTappID = _parentTappID;
	}

	public void setName(String _name) {
		name = _name;
	}
}
