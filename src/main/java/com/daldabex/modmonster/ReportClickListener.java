/*
 * Opens a mail app with a subject that names the mod; for title Sky Islands and id 4 the subject
 * is Report: Sky Islands (4).
 */
package com.daldabex.modmonster;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Sends a report of this mod by mail.
 */
public class ReportClickListener implements View.OnClickListener {

	ActivityDetails activity;

	public ReportClickListener(ActivityDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:report@catalog.example"))
				.putExtra(Intent.EXTRA_SUBJECT, "Report: " + activity.modTitle + " (" + activity.modId + ")"));
	}
}
