/*
 * Loads one mod's JSON off the main thread through CatalogApi and then fills the details screen.
 * Only the first execute argument is used as the URL. Each field it reads is also stored on the
 * activity, which is where the share, download and report handlers later read them.
 */
package com.daldabex.modmonster;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldabex.modmonster.helpers.CatalogApi;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches one mod and shows it on the details screen.
 */
public class DetailsLoadTask extends AsyncTask<String, Void, JSONObject> {

	ActivityDetails activity;

	public DetailsLoadTask(ActivityDetails activity) {
		this.activity = activity;
	}

	@Override
	protected JSONObject doInBackground(String... urls) {
		return CatalogApi.get(urls[0]);
	}

	@Override
	protected void onPostExecute(JSONObject mod) {
		final ActivityDetails a = activity;
		a.progressWheel.setVisibility(View.GONE);
		// A failed request sets only the error title; no fields, tags, listeners or pager are set
		// after it.
		if (mod == null) {
			a.titleView.setText(R.string.error);
			return;
		}
		a.description = mod.optString("description");
		a.author = mod.optString("author");
		a.version = mod.optString("version");
		a.downloadLink = mod.optString("download");
		a.category = mod.optString("category");
		a.rating = mod.optString("rating");
		a.dateAdded = mod.optString("dateAdded");
		a.screenshotUrls = strings(mod.optJSONArray("screenshots"));
		a.thumbnailUrls = strings(mod.optJSONArray("thumbnails"));
		a.tags = strings(mod.optJSONArray("tags"));

		a.titleView.setText(mod.optString("title"));
		((TextView) a.findViewById(R.id.info_text)).setText(a.category + ", version " + a.version + " by " + a.author
				+ "\nRating " + a.rating + ", added " + a.dateAdded);
		((TextView) a.findViewById(R.id.description_text)).setText(a.description);
		// Each tag gets its own TextView, so a mod with three tags adds three children to
		// tagLayout.
		for (String tag : a.tags) {
			TextView tagView = new TextView(a);
			tagView.setText("#" + tag + "  ");
			a.tagLayout.addView(tagView);
		}
		// downloadLink is read from the activity when the click happens, not when the listener is
		// created.
		a.downloadLayout.setOnClickListener(v -> a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(a.downloadLink))));
		// Each page is a plain ImageView that also serves as its page key, so isViewFromObject is
		// an identity check and destroyItem only removes the view.
		a.screenshotPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return a.screenshotUrls.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(a);
				a.imageLoader.displayImage(a.screenshotUrls[position], image, a.imageOptions);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// Bound only after the adapter is in place, so the pager already holds its pages.
		a.pageIndicator.setViewPager(a.screenshotPager);
	}

	/**
	 * Copies the array into strings by position; optString turns entries that are not strings,
	 * such as numbers, into their text.
	 */
	static String[] strings(JSONArray array) {
		String[] strings = new String[array.length()];
		for (int i = 0; i < strings.length; i++) {
			strings[i] = array.optString(i);
		}
		return strings;
	}
}
