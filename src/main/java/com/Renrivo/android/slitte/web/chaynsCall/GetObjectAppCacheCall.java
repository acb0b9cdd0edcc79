/*
 * Reads a cached object by key, scoped to the current tab's tapp ID and an access mode. The result
 * is returned to the page's JavaScript callback wrapped in a response object.
 */
package com.Renrivo.android.slitte.web.chaynsCall;

import com.Renrivo.android.slitte.data.model.AppCacheValue;
import com.Renrivo.android.slitte.manager.AppCacheManager;
import com.Renrivo.android.slitte.web.NewChaynsRequestHandler;

public class GetObjectAppCacheCall extends BaseChaynsCall {

	private String callback;
	private String key;
	/**
	 * PUBLIC is used when the request names no access mode.
	 */
	private AppCacheManager.AppCacheType accessMode = AppCacheManager.AppCacheType.PUBLIC;

	@Override
	public void call(NewChaynsRequestHandler _requestHandler) {
		if (callback != null && key != null) {
			AppCacheValue value =  AppCacheManager.getINSTANCE().getValue(key, _requestHandler.getTab().getTappID(), accessMode);
			// A missing cache entry still invokes the callback, with null instead of a response.
			injectJavascript(_requestHandler, callback, value != null ? new GetObjectAppCacheCallResponse(value.getObject()) : null);
		}
	}

	/**
	 * Wraps the cached value so that the page receives it under the field name object.
	 */
	private class GetObjectAppCacheCallResponse {

		private Object object;

		public GetObjectAppCacheCallResponse(Object _object) {
			object = _object;
		}
	}
}
