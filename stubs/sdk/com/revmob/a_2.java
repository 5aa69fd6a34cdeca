package com.revmob;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the RevMob ad SDK, which is not served: no network, its ads are plain placeholders.
 * a(Activity) starts a session.
 */
public class a_2 {

	public static a_2 a(Activity activity) {
		return new a_2();
	}

	/**
	 * Loads a full-screen ad; the placeholder has arrived at once.
	 */
	public com.revmob.ads.fullscreen.d a(Activity activity, AdListener listener) {
		com.revmob.ads.fullscreen.d ad = new com.revmob.ads.fullscreen.d(activity, listener);
		listener.onAdReceived();
		return ad;
	}

	public View createBanner(Activity activity) {
		TextView banner = new TextView(activity);
		banner.setText("Ad");
		banner.setBackgroundColor(0xFFFFC107);
		banner.setMinHeight(com.revmob.c.a.a(activity, 50));
		return banner;
	}
}
