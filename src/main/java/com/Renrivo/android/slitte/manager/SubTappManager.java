/*
 * Process-wide list of open subtapps; adding through addSubTapp keeps at most one entry per tapp
 * ID.
 */
package com.Renrivo.android.slitte.manager;

import com.Renrivo.android.slitte.data.model.SubTapp;

import java.util.ArrayList;

public class SubTappManager {

	private static final SubTappManager INSTANCE = new SubTappManager();

	private final ArrayList<SubTapp> subTapps = new ArrayList<>();

	public static SubTappManager getINSTANCE() {
		return INSTANCE;
	}

	public ArrayList<SubTapp> getSubTapps() {
		return subTapps;
	}

	public void addSubTapp(SubTapp _subTapp) {
		// Any earlier entry with this ID is dropped first, so adding again replaces it and moves
		// it to the end.
		removeSubTapp(_subTapp.getTappID());
		subTapps.add(_subTapp);
	}

	public void removeSubTapp(int _tappID) {
		subTapps.removeIf(subTapp -> subTapp.getTappID() == _tappID);
	}
}
