/*
 * Each test class gets a fresh temporary folder served on port 8089, matching the localhost:8089
 * urls the tests use. Before each test the folder is emptied, recorded requests are cleared, App
 * is pointed at the Robolectric application and ConfigManager is nullified. Helpers write feeds,
 * patch config values, search the recorded requests and wait for background work.
 */
package com.zalralor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalralor.config.ConfigManager;
import com.zalralor.helpers.App;
import com.zalralor.stubs.Backend;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Runs the app in Robolectric against the backend stand-in on loopback, serving a folder of feeds
 * that each test writes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricBase {
	protected static File feeds;

	@BeforeClass
	public static void startBackend() throws Exception {
		feeds = Files.createTempDirectory("feeds").toFile();
		Backend.start(feeds, 8089);
	}

	@AfterClass
	public static void stopBackend() {
		Backend.stop();
	}

	@Before
	public void reset() {
		// listFiles is flat, so only top-level feed files are removed.
		for (File f : feeds.listFiles())
			f.delete();
		Backend.requests.clear();
		App.set(RuntimeEnvironment.getApplication());
		ConfigManager.nullify();
	}

	protected static void feed(String name, String json) throws Exception {
		Files.write(new File(feeds, name).toPath(), json.getBytes("UTF-8"));
	}

	protected static void config(String key, String value) throws Exception {
		// Reaches the private config field by reflection and changes the JSON held by the
		// ConfigManager.get() instance in place.
		Field f = ConfigManager.class.getDeclaredField("config");
		f.setAccessible(true);
		((JSONObject) f.get(ConfigManager.get())).put(key, value);
	}

	protected static boolean requested(String part) {
		// Locks the shared list while scanning, since other threads may add to it. A match is any
		// substring of a recorded request.
		synchronized (Backend.requests) {
			for (String request : Backend.requests)
				if (request.contains(part))
					return true;
		}
		return false;
	}

	/**
	 * Runs the main looper and joins the app's threads, with a bound, until neither has work left. A
	 * thread may post to the looper just before it ends, so the looper is checked once no thread is.
	 */
	protected static void settle() throws InterruptedException {
		for (int round = 0; round < 20; round++) {
			// Advances the looper clock by 200 ms, running posts due within that window.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			boolean waited = false;
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				// App threads get names beginning with their class, under com.zalralor, so this
				// skips Robolectric's and the JVM's own threads.
				if (t.getName().startsWith("com.zalralor")) {
					// Each join waits at most 5 s. A thread still alive afterwards is found and
					// joined again in the next round.
					t.join(5000);
					waited = true;
				}
			}
			// Returns only after a round that found no app thread while the looper was already
			// idle. After 20 rounds it gives up without failing.
			if (!waited && shadowOf(Looper.getMainLooper()).isIdle())
				return;
		}
	}
}
