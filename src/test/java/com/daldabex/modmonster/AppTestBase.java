/*
 * Shared setup for the tests: the catalogue server starts once per JVM, analytics runs in dry run,
 * and helpers start screens and wait for their background loads to finish.
 */
package com.daldabex.modmonster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Each test runs on the catalogue stand-in, with analytics in dry run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/**
	 * Port that the server publishes through http.proxyPort. It stays null until the first test
	 * starts the server, which stops later tests from starting it again.
	 */
	static String port;

	@Before
	public void startCatalogue() throws Exception {
		if (port == null) {
			catalog.CatalogServer.start();
			port = System.getProperty("http.proxyPort");
		}
		GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setDryRun(true);
	}

	@After
	public void online() {
		System.setProperty("http.proxyPort", port);
	}

	/**
	 * Points later requests at port 9 so that they fail and CatalogApi returns null.
	 */
	static void offline() {
		System.setProperty("http.proxyPort", "9");
	}

	/**
	 * Waits for the AsyncTasks started so far and runs what they post.
	 */
	static void drain() throws Exception {
		// A no-op task queued on the serial executor finishes only after every earlier AsyncTask
		// has finished; idling the main looper then runs their onPostExecute. The wait fails after
		// 10 seconds.
		FutureTask<Void> done = new FutureTask<Void>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(done);
		done.get(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) throws Exception {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		drain();
		return activity;
	}

	static ActivityDetails details(String id) throws Exception {
		return start(ActivityDetails.class, new Intent().putExtra("id", id).putExtra("title", "Sky Islands"));
	}

	static String screenName(Activity activity) {
		return ((ApplicationModMonster) activity.getApplication()).getTracker(TrackerType.APP_TRACKER).get("&cd");
	}
}
