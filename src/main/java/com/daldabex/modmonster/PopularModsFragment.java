/*
 * Reuses RecentModsFragment unchanged, except that sortType is set to 1 before any load.
 */
package com.daldabex.modmonster;

/**
 * Lists the catalogue's mods, most popular first.
 */
public class PopularModsFragment extends RecentModsFragment {

	public PopularModsFragment() {
		sortType = 1;
	}
}
