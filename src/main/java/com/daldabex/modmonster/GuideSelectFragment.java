/*
 * Fills a plain one-line list from the guide_titles string array and reports each tap to the host
 * activity, with the row's position and title.
 */
package com.daldabex.modmonster;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The list of install guides; a tap selects one on the activity.
 */
public class GuideSelectFragment extends ListFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.guide_titles)));
	}

	/**
	 * The host activity must implement GuideSelectListener, or the cast throws ClassCastException
	 * on the first tap.
	 */
	@Override
	public void onListItemClick(ListView list, View view, int position, long id) {
		((GuideSelectListener) getActivity()).onGuideSelected(position, (String) list.getItemAtPosition(position));
	}
}
