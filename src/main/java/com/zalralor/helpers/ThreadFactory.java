/*
 * Creates named threads but does not start them. Callers name them after their class, which is how
 * RobolectricBase.settle finds them.
 */
package com.zalralor.helpers;

public class ThreadFactory {

	public static Thread newThread(Runnable runnable, String name) {
		return new Thread(runnable, name);
	}
}
