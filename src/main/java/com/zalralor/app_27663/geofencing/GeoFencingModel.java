/*
 * Fetches the fence feed and turns its rows into GeoFence objects.
 */
package com.zalralor.app_27663.geofencing;

import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.models.DataRow;

import java.util.ArrayList;

public class GeoFencingModel extends AbstractDataRowModel {

	public GeoFencingModel(String url) {
		super(url);
	}

	/**
	 * A new list on each call, one fence per row in feed order; empty when the feed brought no
	 * rows.
	 */
	public ArrayList<GeoFence> getGeoFences() {
		ArrayList<GeoFence> geoFences = new ArrayList<GeoFence>();
		for (DataRow row : getData()) {
			geoFences.add(new GeoFence(row));
		}
		return geoFences;
	}
}
