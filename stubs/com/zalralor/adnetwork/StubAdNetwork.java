package com.zalralor.adnetwork;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad service, which is not rebuilt here: it shows no ad and logs each call.
 */
public class StubAdNetwork implements IAdNetwork {
	final static String TAG = StubAdNetwork.class.getName();

	public StubAdNetwork(Activity activity) {
		Log.i(TAG, "created");
	}

	@Override
	public void requestAd() {
		Log.i(TAG, "requestAd");
	}

	@Override
	public void pause() {
		Log.i(TAG, "pause");
	}

	@Override
	public void resume() {
		Log.i(TAG, "resume");
	}

	@Override
	public void destroy() {
		Log.i(TAG, "destroy");
	}
}
