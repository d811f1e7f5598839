/*
 * Decodes a drawable resource and resizes it to a requested width.
 */
package com.zalralor.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class GraphicsHelper {

	/**
	 * The resource's bitmap scaled to the width, keeping its proportions.
	 */
	public static Bitmap getScaledBitmap(int resId, int width) {
		Bitmap bitmap = BitmapFactory.decodeResource(App.get().getResources(), resId);
		// Multiplying before dividing keeps more precision under integer division: a 400x300 image
		// at width 200 gives 300*200/400 = 150, so 200x150.
		return Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
	}
}
