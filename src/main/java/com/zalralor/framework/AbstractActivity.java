/*
 * Base activity that the app's screens extend, giving them shared setup and lifecycle plumbing.
 * onCreate registers the application context and loads the config and menu helpers before it reads
 * intent extras, and onNewIntent reads the extras again. Start and stop open and close a usage
 * session when a subclass has set serviceUrl. Pause, resume and destroy are forwarded to the ad
 * network once initAdNetwork has created it. The data callbacks and background image hooks do
 * nothing by default and are meant for subclasses to override.
 */
package com.zalralor.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.zalralor.adnetwork.AdNetworkHelper;
import com.zalralor.adnetwork.IAdNetwork;
import com.zalralor.app_27663.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.constants.IntentExtras;
import com.zalralor.events.OnDataReadyListener;
import com.zalralor.helpers.App;
import com.zalralor.helpers.MenuHelper;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.session.Session;
import com.zalralor.session.SessionTracker;

public abstract class AbstractActivity extends FragmentActivity implements OnDataReadyListener {
	public static final String TAG_ABS_ACTIVITY = AbstractActivity.class.getName();
	
	protected ConfigManager		confMan;
	protected Bundle 			extras;
	protected Context 			context;
	protected Handler			handler;
	
	private Session				session;
	
	// Ads
	protected IAdNetwork		adNetwork;
	
	// Screen metrics information
	protected int				currentOrientation;
	
	protected boolean			initialized;
	
	/**
	 * serviceUrl must be set by a subclass before onStart or no session is tracked; categoryId is
	 * never null after processExtras and falls back to "0".
	 */
	protected String 			serviceUrl,
								categoryId;
	
	/**
	 * Set in onPause and cleared in onResume so subclasses can skip work while the activity is not
	 * visible.
	 */
	protected boolean 			isPaused;
	
	protected ImageView			backgroundImageView;

	private MenuHelper menuHelper;
	
	public AbstractActivity() {
		// Created in the constructor, so it binds to the looper of the thread that constructs the
		// activity.
		handler = new Handler();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.i(TAG_ABS_ACTIVITY, Strings.build("onCreate() for ", getClass().getSimpleName()));
		
		getWindow().setFormat(PixelFormat.RGBA_8888);

		// App.set has to run before App.get, or context would come back from the shared holder
		// unset.
		App.set(this.getApplicationContext());
		context = App.get();
		currentOrientation = Utils.getScreenOrientation();
		
		// Runs before processExtras and any subclass code, so confMan and menuHelper are available
		// from then on.
		initConfigManager();
		
		/**
		 * Notification popup should not need it
		 */
		if (!getClass().getSimpleName().equals("NotificationServicePopup")) {
			ViewBuilder.setWindowFlags(this);
		}
		
		processExtras();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		Log.i(TAG_ABS_ACTIVITY, Strings.build("Receiving new Intent via onNewIntent() in class: ", getClass().getSimpleName()));
		
		// Without setIntent, getIntent() would still return the first intent and processExtras
		// would reread stale extras.
		setIntent(intent);
		
		processExtras();
	}
	
	private void processExtras() {
		extras = getIntent().getExtras();
		// When the new intent has no extras at all, categoryId keeps its earlier value; when it
		// has extras without the key, getString gives null and the value falls back to "0".
		if (null != extras) {
			categoryId = extras.getString(IntentExtras.get("categoryId"));
		}

		if (categoryId == null)
			categoryId = "0";
	}
	

	/**
	 * Get a reference to the ConfigManager
	 * 
	 */
	protected void initConfigManager() {
		confMan = ConfigManager.get();
		
		// Subclasses that override initConfigManager without calling super leave this null, and
		// onOptionsItemSelected depends on it.
		menuHelper = MenuHelper.get();
	}
	
	protected void initAdNetwork() {
		// Until this is called adNetwork stays null, and every ad call in the lifecycle methods is
		// skipped.
		adNetwork = AdNetworkHelper.getAdNetwork(this);
	}
	
	protected void requestAd() {
		if (adNetwork != null) {
			adNetwork.requestAd();
		}
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		Activity parent = getParent();
		// Inside a tab host the parent builds the menu, so all tabs share one options menu.
		if (parent instanceof AbstractTabActivityII) {
			return ((AbstractTabActivityII)parent).onCreateOptionsMenu(menu);
		}
		else {
			return super.onCreateOptionsMenu(menu);
		}
    }
	
	/**
	 * Handle options menu clicks
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		menuHelper.handleMenuOption(item, this);
		
		return super.onOptionsItemSelected(item);
	}   
	
	/**
	 * Keeps core apps in portrait orientation on configuration changes.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);		
		// Only core configurations are pinned to portrait; other apps keep the rotated layout.
		if (confMan != null && confMan.isCore()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
	
	/**
	 * Override onPause lifecycle event to implement extra functionality.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		isPaused = true;
		
		// ads
		if (adNetwork != null) {
			adNetwork.pause();
		}
	}
	

	/**
	 * Override onResume lifecycle event to implement app to foreground check.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Utils.accelerometerCheck(this);
		
		isPaused = false;
		
		// ads
		if (adNetwork != null) {
			adNetwork.resume();
		}
		
		
		// The notification popup is left out of the foreground and background checks so that
		// showing it does not count as the app opening or closing.
		if (!getClass().getSimpleName().equals("NotificationServicePopup")) {
			App.applicationToForegroundCheck();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// The session is opened in onStart and closed in onStop, so each visible stretch of the
		// activity gets its own session.
		if (!Utils.isEmpty(serviceUrl)) {
			session = SessionTracker.get().newSession(serviceUrl, getClass());
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		if (session != null) {
			SessionTracker.get().stopSession(session);
		}
		
		if (!getClass().getSimpleName().equals("NotificationServicePopup")) {
			App.applicationToBackgroundCheck();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// ads
		if (adNetwork != null) {
			adNetwork.destroy();
		}
	}
	
	/**
	 * The six data callbacks are empty defaults so subclasses override only the ones they use.
	 */
	@Override
	public void onDataReady(Object o) {
	}
	
	@Override
	public void onDataReady(Object o, String callbackId) {
	}
	
	@Override
	public void onDataReady(Object o, String callbackId, Object arg) {
	}
	
	@Override
	public void onDataError(Exception e) {
	}
	
	@Override
	public void onDataError(Exception e, String callbackId) {
	}
	
	@Override
	public void onDataError(Exception e, String callbackId, Object arg) {
	}
	
	public boolean hasBackgroundImage() {
		// With the default empty URL this returns false, so initBackground does nothing unless a
		// subclass overrides getBackgroundImageUrl.
		return !Utils.isEmpty(getBackgroundImageUrl());
	}
	
	protected String getBackgroundImageUrl() {
		return "";
	}

	protected void initBackground() {
		if (hasBackgroundImage()) {
			// Needs a content view that contains R.id.background_image, so it has to run after
			// setContentView.
			backgroundImageView = (ImageView) findViewById(R.id.background_image);
			ViewBuilder.backgroundImage(getBackgroundImageUrl(), backgroundImageView);
		}
	}
}
