/*
 * Joins parts in order. A null part appears as the text "null", so a null id in ContentManager
 * gives "viewed_null".
 */
package com.zalralor.helpers;

public class Strings {

	public static String build(Object... parts) {
		StringBuilder sb = new StringBuilder();
		for (Object part : parts) {
			sb.append(part);
		}
		return sb.toString();
	}
}
