/*
 * A click dismisses the dialog first, then starts ActivityInstallGuides with openGuides set, the
 * guide position and the button's label as subtitle.
 */
package com.daldabex.modmonster;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Closes the guide dialog and opens the install guides at the button's guide.
 */
public class InstallGuideOneListener implements View.OnClickListener {

	ActivityDetails activity;
	Button button;
	MaterialDialog dialog;
	/**
	 * Guide index sent to ActivityInstallGuides. Subclass constructors overwrite it after super
	 * returns, so 0 applies only to this class.
	 */
	int position = 0;

	public InstallGuideOneListener(ActivityDetails activity, Button button, MaterialDialog dialog) {
		this.activity = activity;
		this.button = button;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, ActivityInstallGuides.class)
				.putExtra("openGuides", true)
				.putExtra("position", position)
				.putExtra("subtitle", button.getText().toString()));
	}
}
