package com.revmob.ads.fullscreen.b;

import android.app.Activity;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Full-screen ad view that can shift its image by a clamped parallax offset, with a close button
 * above it.
 */
public class e extends RelativeLayout implements h {
	
	private boolean parallaxEnabled = false;
	private int parallaxRange = 0;
	
	/**
	 * Upper bound for parallaxRange, in pixels.
	 */
	private int maxOffset = 28;
	/**
	 * -999 means no reading yet. A first reading of exactly -999 leaves it unset, so the next
	 * reading becomes the reference.
	 */
	private int initialX = -999;
	private int initialY = -999;
	
	private int offsetY = 0;
	private int offsetX = 0;
	
	private int baseX;
	private int baseY;
	
	// Screen size in pixels
	private int screenWidth;
	private int screenHeight;
	
	private ImageView contentImage;
	private com.revmob.ads.fullscreen.a.b ad;
	
	/**
	 * Shows the ad image and a close button; when parallax is enabled the image is shifted by the offsets
	 * passed to a(int, int).
	 * @param activity The calling Activity
	 * @param ad Source of the ad image
	 * @param ad2 Passed to the click listeners of the image and the close button
	 * @param parallaxEnabled
	 * @param maxParallaxPixels
	 */
	public e(Activity activity, com.revmob.ads.fullscreen.a.b ad, a ad2, boolean parallaxEnabled, int maxParallaxPixels){
		super(activity);
		this.ad = ad;
		
		this.parallaxEnabled = parallaxEnabled;
		// For example, 40 becomes 28 and 10 stays 10.
		this.parallaxRange = (maxParallaxPixels > this.maxOffset) ? this.maxOffset : maxParallaxPixels; // max maxOffset px movement
		
		// Get the screen size to resize the layout
		if(parallaxEnabled){
			DisplayMetrics displaymetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			screenWidth = displaymetrics.widthPixels;
			screenHeight = displaymetrics.heightPixels;
			
			baseX = 0;
			baseY = 0;
			offsetX = baseX;
			offsetY = baseY;
			
			// We draw directly in this ViewGroup
			this.setWillNotDraw(false);
			
			// The image takes the size of the screen
			RelativeLayout.LayoutParams layoutParams = new LayoutParams(screenWidth, screenHeight);
			this.setGravity(Gravity.TOP);
			layoutParams.leftMargin = 0;
			layoutParams.topMargin = 0;
			
			this.addView(this.createContentView(ad2), layoutParams);
			
		} else {
			RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			this.addView(this.createContentView(ad2), layoutParams);

		}
		
        int buttonSizePx = com.revmob.c.a.a(activity, 40);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(buttonSizePx, buttonSizePx);
        layoutParams.topMargin = layoutParams.rightMargin = com.revmob.c.a.a(activity, 20);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP);
        // Added last so it draws above the image and gets touches first.
        this.addView(this.createCloseButton(ad2), layoutParams);
	}
	
	/**
	 * Pass in an offset in pixels to give a parallax effect on the image.
	 * @param offsetX
	 * @param offsetY
	 */
	public void a(int offsetX, int offsetY){
		// When parallax is off, readings are ignored and the offsets stay 0.
		if(this.parallaxEnabled){
			// Use the first reading as the reference position
			if(this.initialX == -999) this.initialX = offsetX;
			if(this.initialY == -999) this.initialY = offsetY;
			
			// offset X using the initialX position as the base 0 point
			int relativeOffsetX = offsetX - this.initialX;
			// The image moves against the reading, clamped to ±parallaxRange. With initialX 100
			// and range 28: a reading of 110 gives -10, 150 gives -28, and 90 gives +10.
			if(relativeOffsetX >= 0){
				relativeOffsetX = Math.abs(relativeOffsetX);
				this.offsetX = Math.max((this.baseX - this.parallaxRange), (this.baseX - relativeOffsetX));
			} else {
				relativeOffsetX = Math.abs(relativeOffsetX);
				this.offsetX = Math.min((this.baseX + this.parallaxRange), (this.baseX + relativeOffsetX));
			}
			
			// offset Y using the initialY position as the base 0 point
			int relativeOffsetY = offsetY - this.initialY;
			if(relativeOffsetY >= 0){
				relativeOffsetY = Math.abs(relativeOffsetY);
				this.offsetY = Math.max((this.baseY - this.parallaxRange), (this.baseY - relativeOffsetY));
			} else {
				relativeOffsetY = Math.abs(relativeOffsetY);
				this.offsetY = Math.min((this.baseY + this.parallaxRange), (this.baseY + relativeOffsetY));
			}
			
			// invalidate() must run on the UI thread; postInvalidate() queues the redraw from any
			// thread.
			if(com.revmob.c.a.a())
				this.invalidate();
			else
				this.postInvalidate();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Only reached because setWillNotDraw(false) was set for parallax. The translate must come
		// before super.onDraw so what is drawn after it is shifted.
		if(this.parallaxEnabled) canvas.translate(this.offsetX, this.offsetY);
		super.onDraw(canvas);
	}
	
	private View createContentView(a ad2){
		
		this.contentImage = new ImageView(getContext());
		
		// Must follow the assignment above, because a() does nothing while contentImage is null.
		this.a();
		
		this.contentImage.setOnClickListener(new f(this, ad2));
		return contentImage;
	}
	
	private View createCloseButton(a ad2){
		ImageView imageView = new ImageView(getContext());
		imageView.setImageDrawable(com.revmob.ads.b.g.a());
		
		imageView.setOnClickListener(new g(this, ad2));
		
		return imageView;
	}
	
	/*
	 * Sets the image for the current orientation.
	 */
	@Override
	public void a(){
		// Calls made before the content view exists are ignored.
		if(this.contentImage != null){
			
			int currentOrientation = getResources().getConfiguration().orientation;
			
			contentImage.setImageBitmap(this.ad.a(currentOrientation));
			
			// FIT_XY stretches the bitmap to the view; CENTER_CROP keeps its aspect ratio and
			// crops the overflow.
			if(this.ad.i()){
				contentImage.setScaleType(ImageView.ScaleType.FIT_XY);
			} else {
				contentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
		}
	}
}
