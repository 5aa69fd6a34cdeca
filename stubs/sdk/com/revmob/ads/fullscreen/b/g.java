package com.revmob.ads.fullscreen.b;

import android.view.View;

/**
 * Stand-in (RevMob SDK): a click on the close button closes the ad.
 */
public class g implements View.OnClickListener {

	a ad;

	public g(e view, a ad) {
		this.ad = ad;
	}

	@Override
	public void onClick(View view) {
		ad.close();
	}
}
