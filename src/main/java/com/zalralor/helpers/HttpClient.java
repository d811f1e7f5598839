/*
 * Runs blocking HTTP GETs through HttpURLConnection and returns the body as UTF-8 text. One
 * instance is shared, and every failure is logged and returned as null.
 */
package com.zalralor.helpers;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {
	final static String TAG = HttpClient.class.getName();
	private static HttpClient instance = new HttpClient();

	public static HttpClient get() {
		return instance;
	}

	/**
	 * The response body, or null when the request fails.
	 */
	public String makeHttpGetRequestGetString(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				// Only statuses 200 to 299 pass. For example, 404 / 100 = 4, so it is thrown,
				// caught below and returned as null like a network failure.
				if (connection.getResponseCode() / 100 != 2)
					throw new Exception(Strings.build("HTTP ", connection.getResponseCode()));
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// The loop ends when read returns -1 at end of stream. All bytes are collected
				// before decoding, so a UTF-8 character split across two reads still decodes
				// whole.
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
				return body.toString("UTF-8");
			}
			finally {
				// Runs on success and on failure, releasing the connection.
				connection.disconnect();
			}
		}
		catch (Exception e) {
			Log.e(TAG, Strings.build("GET failed: ", url), e);
			return null;
		}
	}
}
