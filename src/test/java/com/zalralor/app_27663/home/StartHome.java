/*
 * Prints the state of Home after settle instead of asserting it. It prints each cover flow row's
 * caption and url, the title, then every dialog shown, open or closed, with the texts inside it.
 */
package com.zalralor.app_27663.home;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.zalralor.RobolectricBase;
import com.zalralor.app_27663.R;
import com.zalralor.models.DataRow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * The start: Home run in Robolectric against the backend stand-in serving stubs/feeds, printing
 * what the screen then shows. Run it with: mvn -q test -Dtest=StartHome
 */
public class StartHome extends RobolectricBase {

	@Test
	public void start() throws Exception {
		// Serves the whole stubs/feeds folder, so Home appears as those feeds make it.
		for (File f : new File("stubs/feeds").listFiles())
			Files.copy(f.toPath(), new File(feeds, f.getName()).toPath());
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		settle();
		Gallery coverFlow = (Gallery) home.findViewById(R.id.coverflow);
		for (int i = 0; i < coverFlow.getCount(); i++) {
			// Cover flow items are DataRow objects, so values are read by feed key.
			DataRow row = (DataRow) coverFlow.getItemAtPosition(i);
			System.out.println("cover " + i + ": " + row.getValue("caption") + " -> " + row.getValue("url"));
		}
		System.out.println("title: " + ((TextView) home.findViewById(R.id.title)).getText());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			System.out.println((dialog.isShowing() ? "dialog:" : "closed dialog:") + texts(dialog.getWindow().getDecorView()));
		}
	}

	/**
	 * Depth-first walk: a TextView, buttons included, adds " [text]" when not empty, and a
	 * ViewGroup adds its children's texts in order. A title Golden above a button OK gives "
	 * [Golden] [OK]".
	 */
	private static String texts(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText().length() > 0 ? " [" + ((TextView) view).getText() + "]" : "";
		String texts = "";
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts += texts(((ViewGroup) view).getChildAt(i));
		return texts;
	}
}
