package com.revmob.ads.fullscreen.a;

import android.content.res.Configuration;
import android.graphics.Bitmap;

/**
 * Stand-in (RevMob SDK): the placeholder ad's content.
 */
public class b {

	/**
	 * A plain image for the orientation: wide for landscape, else tall.
	 */
	public Bitmap a(int orientation) {
		boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
		Bitmap image = Bitmap.createBitmap(landscape ? 480 : 320, landscape ? 320 : 480, Bitmap.Config.ARGB_8888);
		image.eraseColor(0xFF2196F3);
		return image;
	}

	/**
	 * Whether the image is stretched to the view.
	 */
	public boolean i() {
		return false;
	}
}
