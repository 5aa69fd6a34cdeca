/*
 * Receives the chosen guide's list position and its title text.
 */
package com.daldabex.modmonster;

public interface GuideSelectListener {

	void onGuideSelected(int position, String title);
}
