/*
 * One cache entry: the stored object, its key, its access mode, and the tapps that may read it.
 */
package com.Renrivo.android.slitte.data.model;

import com.Renrivo.android.slitte.manager.AppCacheManager;

import java.util.ArrayList;

public class AppCacheValue {

	private String key;
	private int tappID;
	private AppCacheManager.AppCacheType accessMode;
	private ArrayList<Integer> tappIDs;
	private Object object;

	public AppCacheValue(String _key, int _tappID, AppCacheManager.AppCacheType _accessMode, ArrayList<Integer> _tappIDs, Object _object) {
		key = _key;
		tappID = _tappID;
		accessMode = _accessMode;
		tappIDs = _tappIDs;
		object = _object;
	}

	public String getKey() {
		return key;
	}

	public AppCacheManager.AppCacheType getAccessMode() {
		return accessMode;
	}

	/**
	 * An entry is readable when it is public, when the caller owns it, or when the caller is
	 * listed. For example, a PROTECTED entry owned by tapp 1 with list [2] is readable by tapps 1
	 * and 2 but not by tapp 3. A protected entry read by a tapp other than its owner needs a
	 * non-null list.
	 */
	public boolean isReadableBy(int _tappID) {
		return accessMode == AppCacheManager.AppCacheType.PUBLIC || tappID == _tappID || tappIDs.contains(_tappID);
	}

	public Object getObject() {
		return object;
	}
}
