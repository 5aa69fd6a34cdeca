/*
 * Sends the mod's title and download link as one plain-text message through the system chooser,
 * for example Sky Islands followed by its zip link.
 */
package com.daldabex.modmonster;

import android.content.Intent;
import android.view.View;

/**
 * Shares the mod's title and download link.
 */
public class ShareClickListener implements View.OnClickListener {

	ActivityDetails activity;

	public ShareClickListener(ActivityDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, activity.modTitle + " " + activity.downloadLink);
		activity.startActivity(Intent.createChooser(share, "Share"));
	}
}
