/*
 * Loads the geofence definitions, registers them with GeoFencingHelper, and reacts to fence events
 * with a dialog, a notification and tracking hits. The constructor registers the task as an
 * app-state observer, so each return from the background runs execute again. Every load, whether
 * it succeeds or fails, sends message 3 to the target handler. Helper setup is posted to the
 * handler separately. The helper is created once; later loads replace its fences and restart
 * location updates.
 */
package com.zalralor.app_27663.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.zalralor.app_27663.R;
import com.zalralor.app_27663.geofencing.GeoFence;
import com.zalralor.app_27663.geofencing.GeoFenceListener;
import com.zalralor.app_27663.geofencing.GeoFencingHelper;
import com.zalralor.app_27663.geofencing.GeoFencingModel;
import com.zalralor.dataaccess.DataAccess;
import com.zalralor.events.OnDataReadyAdapter;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.App;
import com.zalralor.helpers.GraphicsHelper;
import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.IAppStateObserver;
import com.zalralor.helpers.LaunchActionHelper;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.ThreadFactory;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.Versions;

import java.util.ArrayList;

class GeoFencingTask extends HomeTaskAbstract implements IAppStateObserver {

	final static String TAG = GeoFencingTask.class.getName();
	private GeoFencingHelper helper;
	private NotificationManager notificationMan;


	GeoFencingTask(AbstractActivityII activity, Handler target) {
		super(activity, target);

		notificationMan = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Registering here means handleApplicationsStateChange can call execute at any time after
		// construction, not only at startup.
		App.registerApplicationStateObserver(this);
	}


	@Override
	public void execute() {
		Log.i(TAG, "Retrieving GeoFencing data...");
		// This hit is sent on every refresh, including each return to the foreground.
		track("refresh-fences");
		String url = confMan.getGeoFencingUrl();
		// The result arrives in OnGeoFencingDataReadyListener, which calls completeTask on both
		// the success and error paths.
		DataAccess.newInstance().getFreshData(url, "GeoFencing", new OnGeoFencingDataReadyListener());
	}


	@Override
	public void destroy() {
		// helper stays null until a load returns at least one fence.
		if(helper != null)
			helper.destroy();
	}


	private void completeTask() {
		Message msg = Message.obtain(target, 3);
		msg.sendToTarget();
	}


	@SuppressLint("InlinedApi")
	private void showGeoFenceNotification(GeoFence geoFence) {
		try {
			// The fence id must parse as an int. That number is both the notification id and the
			// PendingIntent request code, so each fence gets its own entry, and a repeated fence
			// replaces its earlier notification. A non-numeric id throws, is logged, and no
			// notification is shown.
			int geoFenceId = Integer.parseInt(geoFence.getId());
			String message = geoFence.getMessage();

			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity);
			mBuilder.setSmallIcon(R.drawable.notification_icon);
			// The large icon is added only on Honeycomb or later, scaled to the system's
			// large-icon width.
			if(Versions.minHoneycomb()) {
				int notificationIconWidth = (int) activity.getResources().getDimension(android.R.dimen.notification_large_icon_width);
				mBuilder.setLargeIcon(GraphicsHelper.getScaledBitmap(R.drawable.icon, notificationIconWidth));
			}
			mBuilder.setTicker(message);
			mBuilder.setContentTitle(activity.getResources().getString(R.string.location));
			mBuilder.setContentText(message);
			mBuilder.setWhen(System.currentTimeMillis());
			mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
			mBuilder.setAutoCancel(true);

			// Creates an explicit intent for an Activity in your app
			Intent notificationIntent = new Intent(activity, Home.class);
			// These flags reuse an existing Home at the top of the task instead of stacking a new
			// one.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

			PendingIntent contentIntent = PendingIntent.getActivity(activity, geoFenceId, notificationIntent, 0);
			mBuilder.setContentIntent(contentIntent);

			notificationMan.notify(geoFenceId, mBuilder.build());

		} catch (Exception e) {
			Log.e(TAG, "", e);
		}
	}


	private Dialog createGeoFenceDialog(final GeoFence geoFence) {
		Dialog dialog = new AlertDialog.Builder(activity)
			.setIcon(R.drawable.icon)
			.setTitle(R.string.location)
			.setMessage(geoFence.getMessage())
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int whichButton) {
					String geoFenceUrl = geoFence.getUrl();
					if (!Utils.isEmpty(geoFenceUrl)) {
						// OK launches the fence URL only if it is non-empty; either way the dialog
						// then dismisses, and the listener below runs.
						new LaunchActionHelper(activity, geoFenceUrl, "RecentActivity").run();
					}
				}
			})
			.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int whichButton) {
					dialogInterface.cancel();
				}
			})
		.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				// Closing the dialog by either button removes that fence's notification. A
				// non-numeric id had none, so there is nothing to cancel.
				try {
					notificationMan.cancel(Integer.parseInt(geoFence.getId()));
				} catch (NumberFormatException e) {
				}
			}
		});
		return dialog;
	}


	private void track(final String val) {
		ThreadFactory.newThread(new Runnable() {
			@Override
			public void run() {
				String url = confMan.getTrackingLoggerUrl("Geofence", val);
				HttpClient.get().makeHttpGetRequestGetString(url);
			}
		}, Strings.build(TAG, "->", "track()")).start();
	}


	@Override
	public void handleApplicationsStateChange(boolean appInBackground) {
		Log.i(TAG, "handleApplicationsStateChange() refresh geo data when coming back from background: " + appInBackground);
		// false means the app has just come to the foreground, which triggers a fresh load.
		if(! appInBackground)
			execute();
	}


	private class OnGeoFencingDataReadyListener extends OnDataReadyAdapter {

		@Override
		public void onDataReady(final Object data) {
			// The cast assumes DataAccess returns a GeoFencingModel for this request.
			GeoFencingModel dataModel = (GeoFencingModel)data;
			final ArrayList<GeoFence> geoFences = dataModel.getGeoFences();

			// On a null or empty list, nothing is registered, and an existing helper keeps its
			// previous fences.
			if (geoFences != null && geoFences.size() > 0) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						GeoFenceListener listener = new GeoFenceListener() {
							@Override
							public void showDialog(final GeoFence geoFence) {
								// The preference defaults to enabled. Example: enabled, activity
								// not finishing, app in the background: both the dialog and the
								// notification fire.
								if(prefMan.getBoolean("geofencing_enabled", true)) {
									if(! activity.isFinishing()){
										createGeoFenceDialog(geoFence).show();
										track(String.format("alert-fired-%s", geoFence.getId()));
									}
									if(App.isApplicationInBackground()) {
										showGeoFenceNotification(geoFence);
									}
								}
							}


							@Override
							public void enterFence(GeoFence geoFence) {
								//send session tracking data to server
								track(String.format("didStartMonitoringForRegion-%s", geoFence.getId()));
							}


							@Override
							public void exitFence(GeoFence geoFence) {
								Log.d(TAG, "exitFence: " + geoFence.getId());
							}
						};

						if (helper == null) {
							// Only the first load's listener is kept with the helper; listeners
							// built on later loads are unused, though they behave the same.
							helper = new GeoFencingHelper(activity, listener);
						}
						helper.setGeoFences(geoFences);
						helper.startLocationUpdates();
					}
				});
			}
			// Sent right away, before the posted helper setup has run, so completion does not mean
			// fences are active.
			completeTask();
		}


		@Override
		public void onDataError(Exception e) {
			Log.e(TAG, "Error retreiving GEO fence data", e);
			// Failure still reports 3, so whoever waits on the target handler is not left waiting.
			completeTask();
		}
	}
}
