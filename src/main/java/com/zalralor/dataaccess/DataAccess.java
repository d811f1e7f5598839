/*
 * Each call makes a new DataThreadNetwork keyed by the url's hashCode and adapts its five-argument
 * cache callbacks to the listener's one-argument onDataReady and onDataError.
 */
package com.zalralor.dataaccess;

import com.zalralor.events.OnDataReadyListener;
import com.zalralor.events.OnNetworkDataListener;

/**
 * Starts a DataThreadNetwork for a feed and hands its outcome on to the listener, on that thread.
 */
public class DataAccess {

	public static DataAccess newInstance() {
		return new DataAccess();
	}

	public void getFreshData(String url, String type, final OnDataReadyListener listener) {
		new DataThreadNetwork(url, type, new OnNetworkDataListener() {
			@Override
			public void onCacheReady(Object data, Integer key, String url, String type, Object arg) {
				listener.onDataReady(data);
			}

			@Override
			public void onCacheError(Exception e, Integer key, String url, String type, Object arg) {
				listener.onDataError(e);
			}
		}, url.hashCode(), null).start();
	}
}
