package com.revmob.ads.fullscreen.b;

import android.view.View;

/**
 * Stand-in (RevMob SDK): a click on the ad's image; the placeholder ad leads nowhere.
 */
public class f implements View.OnClickListener {

	public f(e view, a ad) {
	}

	@Override
	public void onClick(View view) {
	}
}
