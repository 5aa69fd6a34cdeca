/*
 * Uses the same click handling as InstallGuideOneListener, but opens the guides at position 3, the
 * fourth entry.
 */
package com.daldabex.modmonster;

import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;

public class InstallGuideFourListener extends InstallGuideOneListener {

	public InstallGuideFourListener(ActivityDetails activity, Button button, MaterialDialog dialog) {
		super(activity, button, dialog);
		position = 3;
	}
}
