/*
 * Flattens one JSON object into a serialisable map of string values, read by key name or by a K_
 * key resource.
 */
package com.zalralor.models;

import com.zalralor.helpers.Keys;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

/**
 * One object of a feed, its values by key.
 */
public class DataRow implements Serializable {

	private HashMap<String, String> values = new HashMap<String, String>();

	public DataRow(JSONObject row) throws JSONException {
		Iterator<String> keys = row.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// getString turns non-string values such as numbers into their text, so every value is
			// stored as a string.
			values.put(key, row.getString(key));
		}
	}

	public String getValue(int keyResId) {
		return getValue(Keys.get(keyResId));
	}

	public String getValue(String key) {
		// A key the row did not have returns null.
		return values.get(key);
	}
}
