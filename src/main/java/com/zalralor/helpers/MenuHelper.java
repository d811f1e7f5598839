/*
 * Shared handler for options-menu selections. Only the action bar's home item is acted on.
 */
package com.zalralor.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.zalralor.app_27663.home.Home;

public class MenuHelper {
	private static MenuHelper instance = new MenuHelper();

	public static MenuHelper get() {
		return instance;
	}

	/**
	 * The Home option returns to an existing Home, clearing the screens above it.
	 */
	public boolean handleMenuOption(MenuItem item, Activity activity) {
		// Returning false leaves every other item to the caller's own handling.
		if (item.getItemId() != android.R.id.home)
			return false;
		Intent intent = new Intent(activity, Home.class);
		// SINGLE_TOP hands the intent to the existing Home instead of creating a second one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
		return true;
	}
}
