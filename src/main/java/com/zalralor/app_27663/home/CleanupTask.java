package com.zalralor.app_27663.home;

import android.util.Log;

import com.zalralor.config.ConfigManager;
import com.zalralor.dataaccess.ImageAccess;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.PreferenceManager;
import com.zalralor.session.SessionTracker;

/**
 * Teardown on destroy: clears the livestream image cache, stops session tracking if it is enabled,
 * and drops the config.
 */
class CleanupTask extends HomeTaskAbstract {
	final static String TAG = CleanupTask.class.getName();


	CleanupTask(AbstractActivityII activity) {
		super(activity);
	}


	@Override
	public void destroy() {
		// A failure in any step skips the steps after it and is only logged.
		try {
			// Cleanup the Livestream cache to make sure images will be up to date.
			ImageAccess.clearLivestreamCache();
			// Shutdown SessionTracker
			if (PreferenceManager.get().getBoolean("sessionTrackingEnabled", false))
				SessionTracker.get().shutdown();
			// Nullify the config manager
			ConfigManager.nullify();
		} catch (Exception e) {
			Log.e(TAG, "Error occured in CleanupTask", e);
		}
	}

}
