/*
 * Loads the raw config resource as one JSON object on the first get() and answers lookups by
 * resource-id key, which Keys maps to the JSON name. If reading or parsing fails the object stays
 * empty, so every lookup returns its default. nullify drops the instance, so the next get() reads
 * the file again. The url helpers append URI-encoded query parameters to configured base urls.
 */
package com.zalralor.config;

import android.net.Uri;
import android.util.Log;

import com.zalralor.app_27663.R;
import com.zalralor.helpers.App;
import com.zalralor.helpers.Keys;
import com.zalralor.helpers.Strings;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's settings, read once from res/raw/config.json.
 */
public class ConfigManager {
	final static String TAG = ConfigManager.class.getName();
	private static ConfigManager instance;
	private JSONObject config = new JSONObject();

	private ConfigManager() {
		try {
			InputStream in = App.get().getResources().openRawResource(R.raw.config);
			try {
				// The "\\A" delimiter makes next() return the whole stream as one token; an empty
				// file throws there and is caught like a parse error.
				config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			}
			finally {
				in.close();
			}
		}
		catch (Exception e) {
			Log.e(TAG, "Could not read the config", e);
		}
	}

	/**
	 * Synchronized so that two threads calling first cannot both read the file.
	 */
	public static synchronized ConfigManager get() {
		if (instance == null)
			instance = new ConfigManager();
		return instance;
	}

	public static synchronized void nullify() {
		instance = null;
	}

	public String getValue(int keyResId, String def) {
		return config.optString(Keys.get(keyResId), def);
	}

	public boolean isCore() {
		// Only the exact string "true" counts, so "TRUE" or a missing key gives false.
		return getValue(R.string.K_CORE, "false").equals("true");
	}

	public String getGeoFencingUrl() {
		return getValue(R.string.K_GEOFENCING_URL, "");
	}

	public String getTrackingUrl(String src, String id) {
		// Example: src "a b" and id "7" append "?src=a%20b&id=7" to the tracking base url.
		return Strings.build(getValue(R.string.K_TRACKING_URL, ""), "?src=", Uri.encode(src), "&id=", Uri.encode(id));
	}

	public String getTrackingLoggerUrl(String category, String value) {
		return Strings.build(getValue(R.string.K_TRACKING_LOGGER_URL, ""), "?category=", Uri.encode(category), "&value=",
				Uri.encode(value));
	}
}
