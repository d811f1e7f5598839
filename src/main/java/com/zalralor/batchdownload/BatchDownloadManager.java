/*
 * One shared instance, reached through get(). Each start call reads the feed list once and spawns
 * a new worker, so two calls walk the whole list twice. When the loop has passed every entry, the
 * "batchDownloadFinished" preference is set true.
 */
package com.zalralor.batchdownload;

import android.app.Activity;

import com.zalralor.app_27663.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.dataaccess.DataThreadNetwork;
import com.zalralor.helpers.PreferenceManager;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.ThreadFactory;
import com.zalralor.helpers.Utils;

/**
 * Downloads the feeds that the config lists for offline use ("Type|url;Type|url"), one after
 * another on a thread of its own, each stored on disk by DataThreadNetwork.
 */
public class BatchDownloadManager {
	final static String TAG = BatchDownloadManager.class.getName();
	private static BatchDownloadManager instance = new BatchDownloadManager();

	public static BatchDownloadManager get() {
		return instance;
	}

	public void start(Activity activity) {
		final String feeds = ConfigManager.get().getValue(R.string.K_OFFLINE_FEEDS, "");
		ThreadFactory.newThread(new Runnable() {
			@Override
			public void run() {
				for (String feed : feeds.split(";")) {
					// The split keeps at most two parts, so a url that holds "|" stays whole;
					// "News|u|v" gives type "News" and url "u|v".
					String[] typeAndUrl = feed.split("\\|", 2);
					// Entries with no "|" or an empty url are skipped, such as the single empty
					// entry that an empty feed list splits into.
					if (typeAndUrl.length == 2 && !Utils.isEmpty(typeAndUrl[1]))
						new DataThreadNetwork(typeAndUrl[1], typeAndUrl[0], null, typeAndUrl[1].hashCode(), null).run();
				}
				PreferenceManager.get().setBoolean("batchDownloadFinished", true);
			}
		}, Strings.build(TAG, "->start()")).start();
	}
}
