/*
 * Reads a fence's id, message, url, centre and radius from one DataRow on every call, parsing the
 * numbers afresh each time rather than once.
 */
package com.zalralor.app_27663.geofencing;

import com.zalralor.app_27663.R;
import com.zalralor.models.DataRow;

/**
 * A circle on the map, its radius in metres, with the message and url shown on entering it.
 */
public class GeoFence {
	private DataRow row;

	GeoFence(DataRow row) {
		this.row = row;
	}

	public String getId() {
		return row.getValue(R.string.K_ID);
	}

	public String getMessage() {
		return row.getValue(R.string.K_MESSAGE);
	}

	public String getUrl() {
		return row.getValue(R.string.K_URL);
	}

	double getLatitude() {
		// A missing or non-numeric value makes parseDouble throw in the caller's loop; nothing is
		// checked when the fence is built.
		return Double.parseDouble(row.getValue(R.string.K_LATITUDE));
	}

	double getLongitude() {
		return Double.parseDouble(row.getValue(R.string.K_LONGITUDE));
	}

	double getRadius() {
		return Double.parseDouble(row.getValue(R.string.K_RADIUS));
	}
}
