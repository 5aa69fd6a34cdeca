/*
 * Sets up the shared image loader once when the process starts, and hands out one analytics
 * tracker per TrackerType that is built on first request and reused after that.
 */
package com.daldabex.modmonster;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;

public class ApplicationModMonster extends Application {

	HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	/**
	 * Synchronized so that two threads asking at the same moment cannot both build a tracker for
	 * the same type.
	 */
	public synchronized Tracker getTracker(TrackerType type) {
		if (!trackers.containsKey(type)) {
			trackers.put(type, GoogleAnalytics.getInstance(this).newTracker("YOUR_GA_TRACKING_ID"));
		}
		return trackers.get(type);
	}
}
