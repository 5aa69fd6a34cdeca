/*
 * Uses the same click handling as InstallGuideOneListener, but opens the guides at position 2, the
 * third entry.
 */
package com.daldabex.modmonster;

import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;

public class InstallGuideThreeListener extends InstallGuideOneListener {

	public InstallGuideThreeListener(ActivityDetails activity, Button button, MaterialDialog dialog) {
		super(activity, button, dialog);
		position = 2;
	}
}
