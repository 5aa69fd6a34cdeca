/*
 * Shows one page of the catalogue as a list. A background request fetches the JSON, its entries
 * replace the contents of items, and the adapter built on that same list redraws. A tap opens
 * ActivityDetails for the mod in the tapped row.
 */
package com.daldabex.modmonster;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.daldabex.modmonster.adapters.ResultAdapter;
import com.daldabex.modmonster.helpers.CatalogApi;
import com.daldabex.modmonster.models.VideoItem;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the catalogue's mods, newest first.
 */
public class RecentModsFragment extends ListFragment {

	// The catalogue's sort: 1 by popularity, 2 by date added.
	int sortType = 2;

	/**
	 * The adapter wraps this same list, so changes are made on the main thread and followed by
	 * notifyDataSetChanged.
	 */
	ArrayList<VideoItem> items = new ArrayList<VideoItem>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(new ResultAdapter(getActivity(), R.layout.list_item, items));
		reset();
	}

	/**
	 * Hides the list and fetches page 1 for the current sortType; with sortType 2 the path ends in
	 * sort-2/1.
	 */
	public void reset() {
		setListShown(false);
		new AsyncTask<String, Void, JSONObject>() {
			@Override
			protected JSONObject doInBackground(String... urls) {
				return CatalogApi.get(urls[0]);
			}

			@Override
			protected void onPostExecute(JSONObject page) {
				// Cleared before the null check, so a failed load shows the error text as the
				// empty view instead of old rows.
				items.clear();
				if (page == null) {
					setEmptyText(getString(R.string.error));
				} else {
					items.addAll(VideoItem.listOf(page));
				}
				((ResultAdapter) getListAdapter()).notifyDataSetChanged();
				setListShown(true);
			}
		}.execute("http://www.catalog.example/admin-panel/api/getListItems1/sort-" + sortType + "/1");
	}

	@Override
	public void onListItemClick(ListView list, View view, int position, long id) {
		startActivity(new Intent(getActivity(), ActivityDetails.class)
				.putExtra("id", items.get(position).getId())
				.putExtra("title", items.get(position).getTitle()));
	}
}
