/*
 * Steps the search back one page but never below page 1; page is decremented before loadPage reads
 * it.
 */
package com.daldabex.modmonster;

import android.view.View;

public class SearchPreviousPageListener extends SearchReloadListener {

	public SearchPreviousPageListener(ActivitySearch activity) {
		super(activity);
	}

	@Override
	public void onClick(View view) {
		if (activity.page > 1) {
			activity.loadPage(--activity.page);
		}
	}
}
