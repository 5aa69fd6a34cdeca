package com.revmob.ads.b;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in (RevMob SDK): its images.
 */
public class g {

	/**
	 * The close button: a plain dark square.
	 */
	public static Drawable a() {
		return new ColorDrawable(0xFF212121);
	}
}
