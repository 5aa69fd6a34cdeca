/*
 * Reloads the current search page; the next and previous listeners extend this class only to reuse
 * its activity field.
 */
package com.daldabex.modmonster;

import android.view.View;

public class SearchReloadListener implements View.OnClickListener {

	ActivitySearch activity;

	public SearchReloadListener(ActivitySearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loadPage(activity.page);
	}
}
