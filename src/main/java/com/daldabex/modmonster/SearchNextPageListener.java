/*
 * Moves the search forward one page while more results remain.
 */
package com.daldabex.modmonster;

import android.view.View;

public class SearchNextPageListener extends SearchReloadListener {

	// Results in one page of the catalogue's answer.
	static final int PAGE_SIZE = 5;

	public SearchNextPageListener(ActivitySearch activity) {
		super(activity);
	}

	@Override
	public void onClick(View view) {
		// With 7 results, page 1 gives 5 < 7 and loads page 2; on page 2 the product is 10, so
		// nothing happens.
		if (activity.page * PAGE_SIZE < activity.resultCount) {
			activity.loadPage(++activity.page);
		}
	}
}
