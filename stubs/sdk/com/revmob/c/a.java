package com.revmob.c;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in (RevMob SDK): helpers of its views.
 */
public class a {

	/**
	 * Density-independent pixels in pixels.
	 */
	public static int a(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Whether this is the UI thread.
	 */
	public static boolean a() {
		return Looper.myLooper() == Looper.getMainLooper();
	}
}
