/*
 * Listens to GPS fixes and, on each one, measures the distance from the fix to every fence's
 * centre. Crossing within a fence's radius calls enterFence and then showDialog; crossing back out
 * calls exitFence. Fences come from setGeoFences, updates begin with startLocationUpdates and stop
 * with destroy.
 */
package com.zalralor.app_27663.geofencing;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Follows the device's location and tells the listener when a fence is entered or left.
 */
public class GeoFencingHelper implements LocationListener {
	final static String TAG = GeoFencingHelper.class.getName();
	private LocationManager locationMan;
	private GeoFenceListener listener;
	private ArrayList<GeoFence> geoFences = new ArrayList<GeoFence>();
	/**
	 * Ids of the fences the device is in now; add and remove return true only when the set
	 * changes, so each crossing fires one event instead of one per fix.
	 */
	private HashSet<String> inside = new HashSet<String>();

	public GeoFencingHelper(Activity activity, GeoFenceListener listener) {
		this.listener = listener;
		locationMan = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setGeoFences(ArrayList<GeoFence> geoFences) {
		this.geoFences = geoFences;
	}

	public void startLocationUpdates() {
		try {
			// Asks for every fix, with no minimum time or distance; an exception here, such as a
			// missing location permission, is logged rather than thrown.
			locationMan.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
		}
		catch (Exception e) {
			Log.e(TAG, "No location updates", e);
		}
	}

	public void destroy() {
		locationMan.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		float[] distance = new float[1];
		for (GeoFence geoFence : geoFences) {
			Location.distanceBetween(location.getLatitude(), location.getLongitude(), geoFence.getLatitude(),
					geoFence.getLongitude(), distance);
			// Example: a fix 80 m from a fence of radius 100 counts as inside, one at 120 m as
			// outside, and exactly 100 m as inside.
			if (distance[0] <= geoFence.getRadius()) {
				if (inside.add(geoFence.getId())) {
					listener.enterFence(geoFence);
					listener.showDialog(geoFence);
				}
			}
			else if (inside.remove(geoFence.getId())) {
				listener.exitFence(geoFence);
			}
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
