/*
 * Process-wide cache of AppCacheValues, keyed by access mode plus key, so a public entry and a
 * protected entry with the same key can coexist.
 */
package com.Renrivo.android.slitte.manager;

import com.Renrivo.android.slitte.data.model.AppCacheValue;

import java.util.HashMap;

public class AppCacheManager {

	public enum AppCacheType { PUBLIC, PROTECTED }

	private static final AppCacheManager INSTANCE = new AppCacheManager();

	private final HashMap<String, AppCacheValue> values = new HashMap<>();

	public static AppCacheManager getINSTANCE() {
		return INSTANCE;
	}

	public void setValue(AppCacheValue _value) {
		// A later value with the same mode and key replaces the earlier one under the map key, for
		// example PUBLIC/k.
		values.put(_value.getAccessMode() + "/" + _value.getKey(), _value);
	}

	public AppCacheValue getValue(String _key, int _tappID, AppCacheType _accessMode) {
		AppCacheValue value = values.get(_accessMode + "/" + _key);
		// A missing entry and an entry the tapp may not read both give null.
		return value != null && value.isReadableBy(_tappID) ? value : null;
	}
}
