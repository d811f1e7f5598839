/*
 * Callback interface whose one method receives a flag for whether the app is in the background.
 */
package com.zalralor.helpers;

public interface IAppStateObserver {
	void handleApplicationsStateChange(boolean appInBackground);
}
