/*
 * What GeoFencingHelper calls: enterFence then showDialog on entering, exitFence on leaving.
 */
package com.zalralor.app_27663.geofencing;

public interface GeoFenceListener {
	void showDialog(GeoFence geoFence);

	void enterFence(GeoFence geoFence);

	void exitFence(GeoFence geoFence);
}
