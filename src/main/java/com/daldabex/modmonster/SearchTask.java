/*
 * Runs one search request in the background. Before the request it shows the loading views;
 * afterwards it shows either the error view or the new results. The empty view appears only when a
 * successful page holds no results.
 */
package com.daldabex.modmonster;

import android.os.AsyncTask;
import android.view.View;

import com.daldabex.modmonster.helpers.CatalogApi;
import com.daldabex.modmonster.models.VideoItem;

import org.json.JSONObject;

/**
 * Fetches one page of search results into the activity's list.
 */
public class SearchTask extends AsyncTask<String, Void, JSONObject> {

	ActivitySearch activity;

	public SearchTask(ActivitySearch activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingContainer.setVisibility(View.VISIBLE);
		activity.progressWheel.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		activity.errorView.setVisibility(View.GONE);
	}

	@Override
	protected JSONObject doInBackground(String... urls) {
		return CatalogApi.get(urls[0]);
	}

	@Override
	protected void onPostExecute(JSONObject page) {
		activity.loadingContainer.setVisibility(View.GONE);
		activity.progressWheel.setVisibility(View.GONE);
		// Old results are dropped even when the request fails, so a failed page leaves the list
		// empty.
		activity.results.clear();
		if (page == null) {
			activity.errorView.setVisibility(View.VISIBLE);
		} else {
			// optInt gives 0 when count is missing, which stops SearchNextPageListener from
			// advancing.
			activity.resultCount = page.optInt("count");
			activity.results.addAll(VideoItem.listOf(page));
			activity.emptyView.setVisibility(activity.results.isEmpty() ? View.VISIBLE : View.GONE);
		}
		// Setting the adapter again makes the list reread results.
		activity.resultsList.setAdapter(activity.resultsAdapter);
	}
}
