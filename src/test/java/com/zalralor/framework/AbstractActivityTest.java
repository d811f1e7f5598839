/*
 * One walk through the behaviour screens share, using Home: intent extras, orientation, the home
 * menu item, the session report on destroy and the ad network lifecycle logged by StubAdNetwork.
 */
package com.zalralor.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.zalralor.RobolectricBase;
import com.zalralor.adnetwork.StubAdNetwork;
import com.zalralor.app_27663.home.Home;
import com.zalralor.constants.IntentExtras;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

public class AbstractActivityTest extends RobolectricBase {

	@Test
	public void screenFollowsItsIntentsSessionAdsOrientationAndMenu() throws Exception {
		Intent intent = new Intent().putExtra(IntentExtras.get("categoryId"), "12");
		ActivityController<Home> controller = Robolectric.buildActivity(Home.class, intent).setup();
		Home home = controller.get();
		assertEquals("12", home.categoryId);
		controller.newIntent(new Intent().putExtra(IntentExtras.get("source"), "Home"));
		// A new intent without categoryId resets it to "0".
		assertEquals("0", home.categoryId);

		// NOSENSOR is what Utils.accelerometerCheck requests when auto-rotate reads as off.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, home.getRequestedOrientation());
		// With core set to true, a configuration change locks the screen to portrait.
		config("core", "true");
		home.onConfigurationChanged(new Configuration());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());

		home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(Home.class.getName(), next.getComponent().getClassName());
		// These are the same flags MenuHelper sets, so Home is reused rather than stacked.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());

		controller.pause().stop().destroy();
		settle();
		assertTrue(requested("category=Session&value=Home%7Chttp%3A%2F%2Flocalhost%3A8089%2Fhome.json%7C"));
		String calls = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(StubAdNetwork.class.getName()))
			calls += item.msg + " ";
		// The ad was created and requested at start, then followed through resume, pause and
		// destroy in that order.
		assertEquals("created requestAd resume pause destroy ", calls);
	}
}
