/*
 * Backs a two-page pager. Page 0 is a RecentModsFragment titled Recent, and every other position
 * is a PopularModsFragment titled Popular.
 */
package com.daldabex.modmonster;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The tabs Recent and Popular; their fragments become the activity's recentFragment and popularFragment.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

	ActivityMainContainer activity;

	public MainPagerAdapter(Context context, FragmentManager manager, ActivityMainContainer activity) {
		super(manager);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// Each fragment built here is also stored on the activity, which is how the activity and
		// the tests reach recentFragment and popularFragment. FragmentPagerAdapter calls getItem
		// only when the manager holds no fragment for that position.
		if (position == 0) {
			return activity.recentFragment = new RecentModsFragment();
		}
		return activity.popularFragment = new PopularModsFragment();
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return position == 0 ? "Recent" : "Popular";
	}
}
