/*
 * Records, per content id, whether it was viewed, as a boolean preference under "viewed_" plus the
 * id. An instance holds no state, so any instance reads the same answers.
 */
package com.zalralor.helpers;

/**
 * Remembers which content the user has viewed.
 */
public class ContentManager {

	public static ContentManager newInstance() {
		return new ContentManager();
	}

	public void markViewed(String id) {
		PreferenceManager.get().setBoolean(Strings.build("viewed_", id), true);
	}

	public boolean isViewed(String id) {
		return PreferenceManager.get().getBoolean(Strings.build("viewed_", id));
	}
}
