/*
 * Only the constructor taking a context and attributes exists, which is the one that layout
 * inflation calls.
 */
package com.daldabex.modmonster.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button; its background highlights it while it is touched.
 */
public class TouchHighlightImageButton extends ImageButton {

	public TouchHighlightImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
