/*
 * Builds intent extra keys scoped to the app; for package p.q, get("id") gives "p.q.id".
 */
package com.zalralor.constants;

import com.zalralor.helpers.App;
import com.zalralor.helpers.Strings;

public class IntentExtras {

	/**
	 * The extra's full key: the package name, a dot, the name.
	 */
	public static String get(String name) {
		return Strings.build(App.get().getPackageName(), ".", name);
	}
}
