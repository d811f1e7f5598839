/*
 * Makes the ad network whose class name the config holds, by reflection, passing the activity as
 * the only constructor argument.
 */
package com.zalralor.adnetwork;

import android.app.Activity;
import android.util.Log;

import com.zalralor.app_27663.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.helpers.Utils;

public class AdNetworkHelper {
	final static String TAG = AdNetworkHelper.class.getName();

	/**
	 * The network whose class the config names, made for the activity; null when there is none.
	 */
	public static IAdNetwork getAdNetwork(Activity activity) {
		String network = ConfigManager.get().getValue(R.string.K_AD_NETWORK, "");
		if (Utils.isEmpty(network))
			return null;
		try {
			// A missing class, no Activity constructor, a constructor that throws or a class that
			// is not an IAdNetwork all end in the catch below.
			return (IAdNetwork) Class.forName(network).getConstructor(Activity.class).newInstance(activity);
		}
		catch (Exception e) {
			Log.e(TAG, "No ad network", e);
			return null;
		}
	}
}
