/*
 * Holds the id and title of one list entry, both read with optString, so a missing key becomes an
 * empty string.
 */
package com.daldabex.modmonster.models;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A mod as the catalogue lists it.
 */
public class VideoItem {

	String id;
	String title;

	public VideoItem(JSONObject json) {
		id = json.optString("id");
		title = json.optString("title");
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return title;
	}

	/**
	 * Builds one item per element of the page's items array, in the same order.
	 */
	public static ArrayList<VideoItem> listOf(JSONObject page) {
		ArrayList<VideoItem> items = new ArrayList<VideoItem>();
		JSONArray array = page.optJSONArray("items");
		for (int i = 0; i < array.length(); i++) {
			items.add(new VideoItem(array.optJSONObject(i)));
		}
		return items;
	}
}
