package com.Renrivo.android.slitte.service;

import android.app.IntentService;
import android.content.Intent;

import com.Renrivo.android.slitte.Globals;
import com.Renrivo.android.slitte.SlitteApp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SlitteDataService extends IntentService {

	public static final String SETTINGS = "settings";
	public static final String SETTING_BASE_URL = "dataBaseUrl";
	public static final String EXTRA_DATA_TYPE = "dataType";

	public SlitteDataService() {
		super("SlitteDataService");
	}

	public static class DataIntentFactory {

		public static Intent createDataRequestIntent(Globals.eDataTypes _type) {
			return new Intent(SlitteApp.getAppContext(), SlitteDataService.class).putExtra(EXTRA_DATA_TYPE, _type);
		}
	}

	@Override
	protected void onHandleIntent(Intent _intent) {
		Globals.eDataTypes requested = (Globals.eDataTypes) _intent.getSerializableExtra(EXTRA_DATA_TYPE);
		String baseUrl = getSharedPreferences(SETTINGS, MODE_PRIVATE).getString(SETTING_BASE_URL, "http://127.0.0.1:8080/");
		for (Globals.eDataTypes type : Globals.eDataTypes.values()) {
			if (type != Globals.eDataTypes.All && (requested == Globals.eDataTypes.All || requested == type)) {
				try (InputStream in = new URL(baseUrl + type).openStream()) {
					Files.copy(in, new File(getFilesDir(), type + ".json").toPath(), StandardCopyOption.REPLACE_EXISTING);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
