/*
 * Downloads JSON data on the IntentService worker thread. For each requested type, it fetches the
 * base URL plus the type name and saves the result as <Type>.json in the app's files folder.
 */
package com.Renrivo.android.slitte.service;

import android.app.IntentService;
import android.content.Intent;

import com.Renrivo.android.slitte.Globals.eDataTypes;
import com.Renrivo.android.slitte.SlitteApp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SlitteDataService extends IntentService {

	public SlitteDataService() {
		super("SlitteDataService");
	}

	public static class DataIntentFactory {

		public static Intent createDataRequestIntent(eDataTypes _type) {
			// This uses the static app context, so SlitteApp must already be created.
			return new Intent(SlitteApp.getAppContext(), SlitteDataService.class).putExtra("dataType", _type);
		}
	}

	@Override
	protected void onHandleIntent(Intent _intent) {
		eDataTypes requested = (eDataTypes) _intent.getSerializableExtra("dataType");
		// The base URL comes from the settings preferences, with a local default.
		String baseUrl = getSharedPreferences("settings", MODE_PRIVATE).getString("dataBaseUrl", "http://127.0.0.1:8080/");
		for (eDataTypes type : eDataTypes.values()) {
			// All skips itself and fetches every other type: four downloads, against one for a
			// single type.
			if (type != eDataTypes.All && (requested == eDataTypes.All || requested == type)) {
				try (InputStream in = new URL(baseUrl + type).openStream()) {
					Files.copy(in, new File(getFilesDir(), type + ".json").toPath(), StandardCopyOption.REPLACE_EXISTING);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
