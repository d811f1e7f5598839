/*
 * The constructor itself fetches and parses, so building a model blocks for the whole request. The
 * rows stay in the model and are handed out through getData.
 */
package com.zalralor.framework;

import android.util.Log;

import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.Strings;
import com.zalralor.models.DataRow;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A feed: the url's JSON array, one DataRow per object. A failed fetch or bad JSON leaves no rows.
 */
public abstract class AbstractDataRowModel implements Serializable {
	final static String TAG = AbstractDataRowModel.class.getName();

	private ArrayList<DataRow> data = new ArrayList<DataRow>();

	public AbstractDataRowModel(String url) {
		String body = HttpClient.get().makeHttpGetRequestGetString(url);
		// A null body leaves the list empty without logging anything.
		if (body == null)
			return;
		try {
			JSONArray rows = new JSONArray(body);
			for (int i = 0; i < rows.length(); i++) {
				data.add(new DataRow(rows.getJSONObject(i)));
			}
		}
		catch (Exception e) {
			// Clears the rows already added, so a feed that breaks midway leaves none rather than
			// a partial list.
			data.clear();
			Log.e(TAG, Strings.build("Bad feed from ", url), e);
		}
	}

	public ArrayList<DataRow> getData() {
		// The model's own list, not a copy, so changes a caller makes show up for later readers.
		return data;
	}

	public boolean isDataReadyForced() {
		// Always false here, unless a subclass overrides it.
		return false;
	}
}
