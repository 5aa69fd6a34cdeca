package com.revmob.ads.fullscreen;

import android.app.Activity;
import android.app.Dialog;

import com.revmob.AdListener;
import com.revmob.ads.fullscreen.a.b;
import com.revmob.ads.fullscreen.b.a;
import com.revmob.ads.fullscreen.b.e;

/**
 * Stand-in (RevMob SDK): a full-screen placeholder ad, shown in the view e.
 */
public class d implements a {

	Activity activity;
	AdListener listener;
	Dialog dialog;

	public d(Activity activity, AdListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	/**
	 * Shows the ad.
	 */
	public void a() {
		dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(new e(activity, new b(), this, false, 0));
		dialog.show();
	}

	@Override
	public void close() {
		dialog.dismiss();
		listener.onAdClosed();
	}
}
