/*
 * Each click on the view it is set on switches the details description between a three-line
 * preview and its full length.
 */
package com.daldabex.modmonster;

import android.view.View;
import android.widget.TextView;

/**
 * Shows the whole description, or only its start.
 */
public class DescriptionToggleListener implements View.OnClickListener {

	static final int SHORT_LINES = 3;

	ActivityDetails activity;

	public DescriptionToggleListener(ActivityDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		TextView description = (TextView) activity.findViewById(R.id.description_text);
		// Only an exact limit of 3 counts as short, so any other limit, unlimited included,
		// collapses back to 3.
		description.setMaxLines(description.getMaxLines() == SHORT_LINES ? Integer.MAX_VALUE : SHORT_LINES);
	}
}
