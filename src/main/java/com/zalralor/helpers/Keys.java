/*
 * Resolves a key string resource id to its text through App.get().
 */
package com.zalralor.helpers;

/**
 * A K_ string resource's value is the key's name in the config and in feed rows.
 */
public class Keys {

	public static String get(int keyResId) {
		return App.get().getString(keyResId);
	}
}
