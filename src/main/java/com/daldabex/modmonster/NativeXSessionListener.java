/*
 * The session callback has to come first, because only then is the exit-ad placement requested
 * with this object as its listener. onAdFetched and onAdClosed then follow from that one fetch.
 */
package com.daldabex.modmonster;

import com.nativex.monetization.MonetizationManager;

/**
 * Fetches the NativeX exit ad for the session and marks it ready; closing it finishes the activity.
 */
public class NativeXSessionListener implements MonetizationManager.SessionListener, MonetizationManager.AdListener {

	ActivityMainContainer activity;

	public NativeXSessionListener(ActivityMainContainer activity) {
		this.activity = activity;
	}

	@Override
	public void onSessionCreated() {
		MonetizationManager.fetchAd(activity, "Exit Ad from Application", this);
	}

	@Override
	public void onAdFetched(String placement) {
		activity.exitAdReady = true;
	}

	@Override
	public void onAdClosed(String placement) {
		activity.finish();
	}
}
