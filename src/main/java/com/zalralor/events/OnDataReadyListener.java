/*
 * Callbacks for a data load, each in three forms: bare, with a callback id, and with an extra
 * argument.
 */
package com.zalralor.events;

public interface OnDataReadyListener {
	void onDataReady(Object o);

	void onDataReady(Object o, String callbackId);

	void onDataReady(Object o, String callbackId, Object arg);

	void onDataError(Exception e);

	void onDataError(Exception e, String callbackId);

	void onDataError(Exception e, String callbackId, Object arg);
}
