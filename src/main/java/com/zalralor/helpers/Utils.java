/*
 * Static checks on strings, collections, connectivity and orientation. All read system state
 * through App.get() except accelerometerCheck, which uses the given activity.
 */
package com.zalralor.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.util.Collection;

public class Utils {

	public static boolean isEmpty(String s) {
		// Null and zero length both count as empty.
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(Collection<?> c) {
		return c == null || c.isEmpty();
	}

	public static boolean isNetworkUp() {
		ConnectivityManager connectivity = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network the info is null, which counts as down.
		return network != null && network.isConnected();
	}

	public static int getScreenOrientation() {
		// Returns a Configuration constant such as ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
		return App.get().getResources().getConfiguration().orientation;
	}

	/**
	 * With the device's auto-rotate off, the screen keeps its orientation.
	 */
	public static void accelerometerCheck(Activity activity) {
		// A missing setting reads as the default 0, so it is treated as auto-rotate off.
		if (Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0)
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	}
}
