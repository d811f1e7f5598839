/*
 * Keeps an activity, url and source until run() starts the VIEW intent, so a launch can be
 * prepared now and fired later, as often as run() is called.
 */
package com.zalralor.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.zalralor.constants.IntentExtras;

/**
 * Opens a url, telling the screen it goes to where it came from.
 */
public class LaunchActionHelper {
	final static String TAG = LaunchActionHelper.class.getName();
	private Activity activity;
	private String url, source;

	public LaunchActionHelper(Activity activity, String url, String source) {
		this.activity = activity;
		this.url = url;
		this.source = source;
	}

	public void run() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.putExtra(IntentExtras.get("source"), source);
		try {
			// If no installed app handles the url, the failure is only logged and nothing is
			// shown. Other exceptions are not caught here.
			activity.startActivity(intent);
		}
		catch (ActivityNotFoundException e) {
			Log.e(TAG, Strings.build("Nothing opens ", url), e);
		}
	}
}
