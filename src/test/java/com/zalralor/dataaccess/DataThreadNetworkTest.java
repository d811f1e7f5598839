/*
 * Calls DataThreadNetwork.run() directly on the test thread, so the listener has already fired
 * when run returns. The listener keeps the last data or error message in fields, each call
 * overwriting the one before. Key 42 is passed as the cache key and becomes the stored file's
 * name.
 */
package com.zalralor.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalralor.RobolectricBase;
import com.zalralor.app_27663.home.HomeModel;
import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.framework.AbstractDataRowModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class DataThreadNetworkTest extends RobolectricBase {
	Object ready;
	String error;

	void run(String feed, String type) {
		new DataThreadNetwork("http://localhost:8089/" + feed, type, new OnNetworkDataListener() {
			@Override
			public void onCacheReady(Object data, Integer key, String url, String type, Object arg) {
				ready = data;
			}

			@Override
			public void onCacheError(Exception e, Integer key, String url, String type, Object arg) {
				error = e.getMessage();
			}
		}, 42, null).run();
	}

	@Test
	public void buildsStoresAndReportsTheModelOfItsType() throws Exception {
		feed("home.json", "[{'caption':'One'}]");
		run("home.json", "Home");
		assertTrue(ready instanceof HomeModel);
		// The model was serialised to files/42, named after the key passed in.
		File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "42");
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(stored));
		// Reading the file back proves the model and its rows survive serialisation.
		AbstractDataRowModel model = (HomeModel) in.readObject();
		in.close();
		assertEquals("One", model.getData().get(0).getValue("caption"));
	}

	@Test
	public void unknownTypeOrNoRowsIsAnError() throws Exception {
		feed("home.json", "[]");
		// An unknown type produces no model.
		run("home.json", "Nothing");
		assertEquals("DataModel is Null", error);
		// A valid type over an empty array gives the Zero Records error.
		run("home.json", "Home");
		assertEquals("Zero Records", error);
		// A feed that was never written fails the same way as an empty one.
		run("missing.json", "Home");
		assertEquals("Zero Records", error);
	}
}
