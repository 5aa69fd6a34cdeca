/*
 * Applies the chosen sort and restarts the search at page 1.
 */
package com.daldabex.modmonster;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The sort dialog's choice: index 1 sorts by popularity (sort type 1), any other by date (2).
 */
public class SearchSortListener implements MaterialDialog.ListCallbackSingleChoice {

	ActivitySearch activity;

	public SearchSortListener(ActivitySearch activity) {
		this.activity = activity;
	}

	@Override
	public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
		activity.sortType = which == 1 ? 1 : 2;
		// page is reset as well as passed to loadPage, because the next and previous listeners
		// read activity.page.
		activity.page = 1;
		activity.loadPage(1);
		return true;
	}
}
