/*
 * set installs the application context and registers lifecycle callbacks that count started
 * activities. The background flag does not follow that count by itself:
 * applicationToBackgroundCheck and applicationToForegroundCheck must be called to compare and
 * switch it, and only an actual change notifies observers. Observers are called on a copy of the
 * list, so one may register another while it is being told.
 */
package com.zalralor.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The application context, and whether the app is in the background: it is when none of its
 * activities is started. Observers hear of each change.
 */
public class App {
	private static Context context;
	private static ArrayList<IAppStateObserver> observers = new ArrayList<IAppStateObserver>();
	private static int startedActivities;
	private static boolean inBackground;

	/**
	 * The state belongs to the application: a new one starts it afresh.
	 */
	public static void set(Context appContext) {
		// Repeating set with the same context does nothing, so the callbacks aren't registered
		// twice; appContext must be an Application, or the cast below throws ClassCastException.
		if (context == appContext)
			return;
		context = appContext;
		observers.clear();
		startedActivities = 0;
		inBackground = false;
		((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityStarted(Activity activity) {
				// Started minus stopped: two activities started and one stopped leave 1, so the
				// app doesn't yet count as being in the background.
				startedActivities++;
			}

			@Override
			public void onActivityStopped(Activity activity) {
				startedActivities--;
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}
		});
	}

	public static Context get() {
		return context;
	}

	public static void registerApplicationStateObserver(IAppStateObserver observer) {
		observers.add(observer);
	}

	public static boolean isApplicationInBackground() {
		return inBackground;
	}

	public static void applicationToBackgroundCheck() {
		// Needs both a zero count and a current foreground state, so repeated checks notify only
		// once.
		if (!inBackground && startedActivities == 0)
			changeState(true);
	}

	public static void applicationToForegroundCheck() {
		// Switches back regardless of the count, so the caller decides when the app has returned.
		if (inBackground)
			changeState(false);
	}

	private static void changeState(boolean appInBackground) {
		inBackground = appInBackground;
		for (IAppStateObserver observer : new ArrayList<IAppStateObserver>(observers)) {
			observer.handleApplicationsStateChange(appInBackground);
		}
	}
}
