/*
 * Result callbacks for a network load, carrying its key, url, type and extra argument.
 */
package com.zalralor.events;

public interface OnNetworkDataListener {
	void onCacheReady(Object data, Integer key, String url, String type, Object arg);

	void onCacheError(Exception e, Integer key, String url, String type, Object arg);
}
