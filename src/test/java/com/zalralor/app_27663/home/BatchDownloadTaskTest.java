/*
 * Drives the offline-caching prompt on Home. Each test starts Home through HomeTest.home() and
 * checks the prompt, the batchDownloadFinished flag and the stored feed file. It also checks
 * whether the golden ticket was then requested, which shows the batch step has handed on.
 */
package com.zalralor.app_27663.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import com.zalralor.RobolectricBase;
import com.zalralor.helpers.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BatchDownloadTaskTest extends RobolectricBase {
	PreferenceManager prefs = PreferenceManager.get();

	@Before
	public void goldenTicketAfterwards() throws Exception {
		// The golden ticket task runs only once the batch task has reported.
		prefs.setString("golden_ticket", "5");
		// The feed that the batch downloads and whose stored copy the first test checks.
		feed("home.json", "[{'caption':'One'}]");
	}

	static List<AlertDialog> prompts() {
		List<AlertDialog> prompts = new ArrayList<AlertDialog>();
		// Shown dialogs accumulate over the test, including closed ones, so a count covers every
		// time any Home asked.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && "Offline caching".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle())))
				prompts.add((AlertDialog) dialog);
		return prompts;
	}

	@Test
	public void yesDownloadsTheListedFeedsAndIsNotAskedAgain() throws Exception {
		HomeTest.home();
		// While the prompt is unanswered, the golden ticket step has not run.
		assertFalse(requested("goldenticket"));
		prompts().get(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(prefs.getBoolean("batchDownloadFinished"));
		// The stored file's name is the decimal hashCode of the feed url.
		File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), String.valueOf("http://localhost:8089/home.json".hashCode()));
		assertTrue(stored.length() > 0);
		assertTrue(requested("goldenticket"));

		HomeTest.home();
		// Still one: the second Home did not ask again.
		assertEquals(1, prompts().size());
	}

	@Test
	public void noThanksIsNeverAskedAgain() throws Exception {
		HomeTest.home();
		prompts().get(0).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle();
		// Declining still lets the golden ticket step run.
		assertTrue(requested("goldenticket"));
		HomeTest.home();
		assertEquals(1, prompts().size());
		assertFalse(prefs.getBoolean("batchDownloadFinished"));
	}

	@Test
	public void turningTheScreenAsksOnceMore() throws Exception {
		// recreate() destroys and rebuilds Home. Dialogs of the destroyed Home may still be
		// listed, so only the showing ones are counted below.
		HomeTest.home().recreate();
		settle();
		List<AlertDialog> showing = new ArrayList<AlertDialog>();
		for (AlertDialog prompt : prompts())
			if (prompt.isShowing())
				showing.add(prompt);
		assertEquals(1, showing.size());
		showing.get(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(prefs.getBoolean("batchDownloadFinished"));
	}

	@Test
	public void acceptedBeforeDownloadsWithoutAskingAndGoesOn() throws Exception {
		// Both flags together stand for a user who already said yes.
		prefs.setBoolean("userPromptedForBatchDownload", true);
		prefs.setBoolean("userAcceptedBatch", true);
		HomeTest.home();
		assertEquals(0, prompts().size());
		// The download finishes within home()'s settle, without any click.
		assertTrue(prefs.getBoolean("batchDownloadFinished"));
		assertTrue(requested("goldenticket"));
	}

	@Test
	public void offlineModeNoneOrFinishedAsksNothingAndGoesOn() throws Exception {
		config("offline_mode", "none");
		HomeTest.home();
		// With offline mode none, the golden ticket step runs at once.
		assertTrue(requested("goldenticket"));
		config("offline_mode", "batch");
		prefs.setBoolean("batchDownloadFinished", true);
		HomeTest.home();
		// A finished batch is not offered again.
		assertEquals(0, prompts().size());
	}
}
