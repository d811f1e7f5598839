/*
 * One shared tracker. newSession records a session and marks tracking enabled in preferences.
 * stopSession turns the elapsed time into a report sent on a background thread, and shutdown stops
 * whatever is still open and marks tracking disabled. All three lock the instance, so the open
 * list changes under one caller at a time.
 */
package com.zalralor.session;

import com.zalralor.config.ConfigManager;
import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.PreferenceManager;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.ThreadFactory;

import java.util.ArrayList;

/**
 * Reports each screen's session (screen, url, seconds) to the tracking logger when it stops.
 */
public class SessionTracker {
	final static String TAG = SessionTracker.class.getName();
	private static SessionTracker instance = new SessionTracker();
	private ArrayList<Session> open = new ArrayList<Session>();

	public static SessionTracker get() {
		return instance;
	}

	public synchronized Session newSession(String url, Class<?> screen) {
		Session session = new Session(url, screen);
		open.add(session);
		PreferenceManager.get().setBoolean("sessionTrackingEnabled", true);
		return session;
	}

	public synchronized void stopSession(Session session) {
		// A session that is not in the list is still reported.
		open.remove(session);
		// Whole seconds, rounded down: 2999 ms reports 2.
		long seconds = (System.currentTimeMillis() - session.start) / 1000;
		final String url = ConfigManager.get().getTrackingLoggerUrl("Session",
				Strings.build(session.screen.getSimpleName(), "|", session.url, "|", seconds));
		ThreadFactory.newThread(new Runnable() {
			@Override
			public void run() {
				// The response is ignored; a failure only reaches the log.
				HttpClient.get().makeHttpGetRequestGetString(url);
			}
		}, Strings.build(TAG, "->stopSession()")).start();
	}

	/**
	 * Stops and reports the sessions still open.
	 */
	public synchronized void shutdown() {
		// Iterates over a copy because stopSession removes each session from open.
		for (Session session : new ArrayList<Session>(open)) {
			stopSession(session);
		}
		PreferenceManager.get().setBoolean("sessionTrackingEnabled", false);
	}
}
