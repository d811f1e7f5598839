/*
 * Value object created only inside its package. Its start time is taken when it is constructed.
 */
package com.zalralor.session;

/**
 * One visit of a screen to a url.
 */
public class Session {
	final String url;
	final Class<?> screen;
	final long start = System.currentTimeMillis();

	Session(String url, Class<?> screen) {
		this.url = url;
		this.screen = screen;
	}
}
