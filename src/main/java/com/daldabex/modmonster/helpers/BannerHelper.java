/*
 * Makes the layout visible, then appends one banner view that fills its width and wraps its
 * height.
 */
package com.daldabex.modmonster.helpers;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public class BannerHelper {

	/**
	 * Puts a RevMob banner into the layout.
	 */
	public static void showBanner(Activity activity, LinearLayout layout) {
		layout.setVisibility(View.VISIBLE);
		layout.addView(com.revmob.a_2.a(activity).createBanner(activity), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
}
