/*
 * Reports session and fetch success at once; showAd opens a full-screen placeholder whose
 * dismissal notifies the latest fetch listener.
 */
package com.nativex.monetization;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/**
 * Stand-in for the NativeX monetization SDK, which is not served: no network, its ad is a plain
 * placeholder that closes when dismissed.
 */
public class MonetizationManager {

	public interface SessionListener {
		void onSessionCreated();
	}

	public interface AdListener {
		void onAdFetched(String placement);

		void onAdClosed(String placement);
	}

	static AdListener fetched;

	public static void enableLogging(boolean enabled) {
	}

	public static void createSession(Activity activity, String appId, SessionListener listener) {
		listener.onSessionCreated();
	}

	public static void fetchAd(Activity activity, String placement, AdListener listener) {
		fetched = listener;
		listener.onAdFetched(placement);
	}

	public static void showAd(Activity activity, final String placement) {
		TextView ad = new TextView(activity);
		ad.setText("Ad: " + placement);
		ad.setBackgroundColor(0xFF9C27B0);
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(ad);
		dialog.setOnDismissListener(d -> fetched.onAdClosed(placement));
		dialog.show();
	}
}
