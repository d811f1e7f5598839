/*
 * Serves each url's bitmap from a static map when it is there; otherwise it downloads and decodes
 * the image on the caller's thread and stores it on success. The lock covers only map access, not
 * the download, so two threads asking for the same new url may both fetch it, and the later put
 * replaces the earlier one.
 */
package com.zalralor.dataaccess;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zalralor.helpers.Strings;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Fetches images and keeps them in memory.
 */
public class ImageAccess {
	final static String TAG = ImageAccess.class.getName();
	private static ImageAccess instance = new ImageAccess();
	private static HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public static ImageAccess get() {
		return instance;
	}

	/**
	 * Empties the cache, so live stills are fetched anew.
	 */
	public static void clearLivestreamCache() {
		synchronized (cache) {
			cache.clear();
		}
	}

	/**
	 * Null when the image can't be fetched or decoded.
	 */
	public Bitmap getImage(String url) {
		synchronized (cache) {
			if (cache.containsKey(url))
				return cache.get(url);
		}
		Bitmap bitmap = null;
		try {
			// Blocking network I/O, so callers must be off the main thread.
			InputStream in = new URL(url).openStream();
			try {
				bitmap = BitmapFactory.decodeStream(in);
			}
			finally {
				in.close();
			}
		}
		catch (Exception e) {
			Log.e(TAG, Strings.build("No image from ", url), e);
		}
		// Failures are not stored, so the next call for that url tries again.
		if (bitmap != null) {
			synchronized (cache) {
				cache.put(url, bitmap);
			}
		}
		return bitmap;
	}
}
