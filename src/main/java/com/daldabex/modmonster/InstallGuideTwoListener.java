/*
 * Uses the same click handling as InstallGuideOneListener, but opens the guides at position 1, the
 * second entry.
 */
package com.daldabex.modmonster;

import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;

public class InstallGuideTwoListener extends InstallGuideOneListener {

	public InstallGuideTwoListener(ActivityDetails activity, Button button, MaterialDialog dialog) {
		super(activity, button, dialog);
		position = 1;
	}
}
