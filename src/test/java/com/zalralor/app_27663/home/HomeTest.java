/*
 * Exercises Home end to end against served feeds: the cover flow, the updates popup, geofence
 * alerts, the golden ticket and cleanup on destroy. home(), popup() and enterFence() are shared by
 * the tests, and BatchDownloadTaskTest uses home() too. Offline mode is set to none before each
 * test, so no caching prompt appears.
 */
package com.zalralor.app_27663.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.zalralor.RobolectricBase;
import com.zalralor.app_27663.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.dataaccess.ImageAccess;
import com.zalralor.helpers.ContentManager;
import com.zalralor.helpers.PreferenceManager;
import com.zalralor.stubs.Backend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class HomeTest extends RobolectricBase {
	/**
	 * Single-quoted JSON, which org.json accepts. It holds one fence of radius 200 around 52.52,
	 * 13.405.
	 */
	static final String FENCES = "[{'id':'7','message':'Arena','url':'http://localhost:8089/arena',"
			+ "'latitude':'52.52','longitude':'13.405','radius':'200'}]";

	@Before
	public void noOfflineMode() throws Exception {
		config("offline_mode", "none");
	}

	static ActivityController<Home> home() throws Exception {
		// setup() runs create, start, post-create and resume and makes the screen visible. settle
		// then lets the feed threads and their posts finish.
		ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
		settle();
		return controller;
	}

	static ActionModalDialog popup() {
		ActionModalDialog popup = null;
		// Keeps the last showing ActionModalDialog, or null when none is showing.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof ActionModalDialog && dialog.isShowing())
				popup = (ActionModalDialog) dialog;
		return popup;
	}

	@Test
	public void coverFlowShowsRowsWithCaptionsAndOpensUrls() throws Exception {
		// The second row has an empty caption and no url.
		feed("home.json", "[{'caption':'One','url':'http://localhost:8089/one'},{'caption':''}]");
		Home home = home().get();
		Gallery coverFlow = (Gallery) home.findViewById(R.id.coverflow);
		TextView title = (TextView) home.findViewById(R.id.title);
		assertEquals(2, coverFlow.getCount());
		assertEquals("One", title.getText().toString());
		coverFlow.setSelection(1);
		settle();
		// An empty caption hides the title instead of showing blank text.
		assertEquals(View.GONE, title.getVisibility());
		// Clicking position 0 starts a VIEW intent for that row's url.
		coverFlow.performItemClick(null, 0, 0);
		assertEquals("http://localhost:8089/one", shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void popupShowsFirstRowNotViewedAndItsButtonsWork() throws Exception {
		// Row 8's detail_text is HTML, so the shown text is Big without the tags.
		feed("updates.json", "[{'id':'8','title':'Eight','detail_text':'<b>Big</b>'},"
				+ "{'id':'9','title':'Nine','action_url':'http://localhost:8089/go'}]");
		home();
		assertEquals("Big", ((TextView) popup().findViewById(R.id.detail_text)).getText().toString());
		popup().findViewById(R.id.close_button).performClick();
		settle();
		assertNull(popup());
		assertTrue(ContentManager.newInstance().isViewed("8"));
		assertTrue(requested("track?src=Popup-Dismissed&id=8"));

		// A new Home skips row 8, now viewed, and shows row 9.
		Home home = home().get();
		assertEquals("Nine", ((TextView) popup().findViewById(R.id.title_text)).getText().toString());
		popup().findViewById(R.id.action_button).performClick();
		settle();
		assertEquals("http://localhost:8089/go", shadowOf(home).getNextStartedActivity().getDataString());
		assertTrue(requested("track?src=Popup-Tapped&id=9"));
		assertTrue(ContentManager.newInstance().isViewed("9"));
	}

	static void enterFence(Home home) throws Exception {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		// 0.0001 degrees of latitude is about 11 m, well inside the 200 m radius.
		location.setLatitude(52.5201);
		location.setLongitude(13.405);
		// Feeds the fix through the shadow LocationManager, then settles so the app can react.
		shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		settle();
	}

	@Test
	public void enteringAFenceAlertsAndComingBackReloadsTheFences() throws Exception {
		feed("geofences.json", FENCES);
		ActivityController<Home> controller = home();
		Home home = controller.get();
		// Home is paused and stopped before the fix, so the alert arrives while the screen is in
		// the background.
		controller.pause().stop();
		enterFence(home);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Arena", shadowOf(dialog).getMessage().toString());
		// The tracking event carries the fence id 7, and a notification is posted alongside the
		// dialog.
		assertTrue(requested("value=alert-fired-7"));
		NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).size());
		// The positive button opens the fence url and removes the notification.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("http://localhost:8089/arena", shadowOf(home).getNextStartedActivity().getDataString());
		assertEquals(0, shadowOf(notifications).size());

		// Clearing first means the next check proves the fences were fetched again on return.
		Backend.requests.clear();
		controller.start().resume();
		settle();
		assertTrue(requested("/geofences.json"));
	}

	@Test
	public void closingTheAlertOfAFenceWithATextIdKeepsTheAppRunning() throws Exception {
		// Swaps the numeric id '7' for the text 'arena'.
		feed("geofences.json", FENCES.replace("'7'", "'arena'"));
		enterFence(home().get());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The negative button must close the alert without throwing on the text id.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void fenceAlertsAreDroppedWithGeofencingOff() throws Exception {
		feed("geofences.json", FENCES);
		// Turning this preference off must suppress both the dialog and the alert-fired event.
		PreferenceManager.get().setBoolean("geofencing_enabled", false);
		enterFence(home().get());
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(requested("alert-fired"));
	}

	@Test
	public void storedGoldenTicketOpensOnce() throws Exception {
		feed("goldenticket.json", "[{'title':'Golden','detail_text':'Free poster'}]");
		// The stored ticket id is sent as id=5 on the goldenticket.json request.
		PreferenceManager.get().setString("golden_ticket", "5");
		home();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Golden", shadowOf(dialog).getTitle().toString());
		assertTrue(requested("/goldenticket.json?id=5"));
		// The id is removed once used, so the next Home makes no ticket request.
		assertNull(PreferenceManager.get().getString("golden_ticket"));

		Backend.requests.clear();
		home();
		assertFalse(requested("goldenticket"));
	}

	@Test
	public void leavingHomeClearsImagesEndsTrackingAndDropsConfig() throws Exception {
		// Serves the stub background image so Home has one to fetch.
		Files.copy(new File("stubs/feeds/background.png").toPath(), new File(feeds, "background.png").toPath());
		ActivityController<Home> controller = home();
		ConfigManager config = ConfigManager.get();
		assertTrue(PreferenceManager.get().getBoolean("sessionTrackingEnabled"));
		controller.pause().stop().destroy();
		settle();
		// Reading with a default of true proves the flag was written as false, not just left
		// absent.
		assertFalse(PreferenceManager.get().getBoolean("sessionTrackingEnabled", true));
		// After destroy, ConfigManager.get() yields a new instance.
		assertNotSame(config, ConfigManager.get());
		Backend.requests.clear();
		// A fresh request for the image shows no earlier copy was reused after destroy.
		ImageAccess.get().getImage("http://localhost:8089/background.png");
		assertTrue(requested("/background.png"));
	}
}
