/*
 * Relies on ArrayAdapter's default row, which puts each item's toString (the title) into the
 * layout's TextView.
 */
package com.daldabex.modmonster.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.daldabex.modmonster.models.VideoItem;

import java.util.ArrayList;

/**
 * Lists mods by title, one row of the given TextView layout each.
 */
public class ResultAdapter extends ArrayAdapter<VideoItem> {

	public ResultAdapter(Context context, int resource, ArrayList<VideoItem> items) {
		super(context, resource, items);
	}
}
