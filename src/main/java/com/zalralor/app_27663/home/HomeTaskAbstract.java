/*
 * Base for Home's tasks, holding the activity, the handler to report to, a handler of its own, and
 * the config and preference singletons. execute and destroy do nothing unless a subclass overrides
 * them.
 */
package com.zalralor.app_27663.home;

import android.os.Handler;

import com.zalralor.config.ConfigManager;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.PreferenceManager;

/**
 * A piece of work that Home runs; it reports to target when it is done.
 */
abstract class HomeTaskAbstract {
	AbstractActivityII activity;
	Handler target;
	Handler handler = new Handler();
	ConfigManager confMan = ConfigManager.get();
	PreferenceManager prefMan = PreferenceManager.get();

	/**
	 * Leaves target null, so a task built this way has no handler to report to.
	 */
	HomeTaskAbstract(AbstractActivityII activity) {
		this.activity = activity;
	}

	HomeTaskAbstract(AbstractActivityII activity, Handler target) {
		this(activity);
		this.target = target;
	}

	public void execute() {
	}

	public void destroy() {
	}
}
