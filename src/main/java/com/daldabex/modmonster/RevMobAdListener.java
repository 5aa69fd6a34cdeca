/*
 * Both callbacks act on the ActivityMainContainer given at construction; within this class
 * exitAdReady is only ever set to true, never cleared.
 */
package com.daldabex.modmonster;

/**
 * Marks the RevMob exit ad ready when it arrives; closing it finishes the activity.
 */
public class RevMobAdListener implements com.revmob.AdListener {

	ActivityMainContainer activity;

	public RevMobAdListener(ActivityMainContainer activity) {
		this.activity = activity;
	}

	@Override
	public void onAdReceived() {
		activity.exitAdReady = true;
	}

	@Override
	public void onAdClosed() {
		activity.finish();
	}
}
