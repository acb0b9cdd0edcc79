/*
 * Translates a numeric data type from the page into a data category. It then starts
 * SlitteDataService with a request intent for that category, so the data is fetched in the
 * background.
 */
package com.Renrivo.android.slitte.web.chaynsCall;

import android.content.Intent;

import com.Renrivo.android.slitte.Globals;
import com.Renrivo.android.slitte.SlitteApp;
import com.Renrivo.android.slitte.service.SlitteDataService;
import com.Renrivo.android.slitte.web.NewChaynsRequestHandler;

public class GetSlitteDataCall extends BaseChaynsCall {

	/**
	 * The default of -1 matches no case, so a request without a type starts no service.
	 */
	private int type = -1;

	@Override
	public void call(NewChaynsRequestHandler _requestHandler) {
		Intent getDataIntent = null;
		switch(type) {
			case 0:
				getDataIntent = SlitteDataService.DataIntentFactory.createDataRequestIntent(Globals.eDataTypes.All);
				break;
			// Types 1 and 2 both request Ticker data; types 3, 4 and any unlisted value leave the
			// intent null.
			case 1:
			case 2:
				getDataIntent = SlitteDataService.DataIntentFactory.createDataRequestIntent(Globals.eDataTypes.Ticker);
				break;
			case 5:
				getDataIntent = SlitteDataService.DataIntentFactory.createDataRequestIntent(Globals.eDataTypes.Album);
				break;
			case 6:
				getDataIntent = SlitteDataService.DataIntentFactory.createDataRequestIntent(Globals.eDataTypes.Articles);
				break;
			case 7:
				getDataIntent = SlitteDataService.DataIntentFactory.createDataRequestIntent(Globals.eDataTypes.Tabs);
				break;
			default:
		}

		// The service is started only when a known type produced an intent.
		if (getDataIntent != null) {
			SlitteApp.getAppContext().startService(getDataIntent);
		}
	}
}
