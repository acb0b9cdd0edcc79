/*
 * Stores an object in the app cache under a key, owned by the current tab's tapp ID, with an
 * access mode and a list of permitted tapp IDs.
 */
package com.Renrivo.android.slitte.web.chaynsCall;

import com.Renrivo.android.slitte.data.model.AppCacheValue;
import com.Renrivo.android.slitte.manager.AppCacheManager;
import com.Renrivo.android.slitte.web.NewChaynsRequestHandler;

import java.util.ArrayList;

public class SetObjectAppCacheCall extends BaseChaynsCall {

	private String key;
	private Object object;
	private AppCacheManager.AppCacheType accessMode = AppCacheManager.AppCacheType.PUBLIC;
	private ArrayList<Integer> tappIDs;

	@Override
	public void call(NewChaynsRequestHandler _requestHandler) {
		// A key is required, and PROTECTED also needs at least one tapp ID; for example, PROTECTED
		// with an empty list stores nothing.
		if (key != null && !( accessMode == AppCacheManager.AppCacheType.PROTECTED && (tappIDs == null || tappIDs.size() == 0))) {
			AppCacheValue value = new AppCacheValue(key,
					_requestHandler.getTab().getTappID(),
					accessMode != null ? accessMode : AppCacheManager.AppCacheType.PUBLIC,
					tappIDs,
					object);
			AppCacheManager.getINSTANCE().setValue(value);
		}
	}
}
