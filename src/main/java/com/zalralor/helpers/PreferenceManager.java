/*
 * Wraps the default SharedPreferences of whatever App.get() returns at each call, so tests that
 * swap the App see fresh preferences.
 */
package com.zalralor.helpers;

import android.content.SharedPreferences;

/**
 * The app's SharedPreferences.
 */
public class PreferenceManager {
	private static PreferenceManager instance = new PreferenceManager();

	public static PreferenceManager get() {
		return instance;
	}

	private SharedPreferences prefs() {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(App.get());
	}

	public boolean getBoolean(String key) {
		// A key never written reads as false.
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs().getBoolean(key, def);
	}

	public void setBoolean(String key, boolean value) {
		// commit writes synchronously, so the value is stored before this returns.
		prefs().edit().putBoolean(key, value).commit();
	}

	public String getString(String key) {
		// A key never written reads as null.
		return prefs().getString(key, null);
	}

	public void setString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}
}
