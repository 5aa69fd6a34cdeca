/*
 * Shows one catalog entry. onCreate reads the entry id and title from the launching Intent, builds
 * the details request path from the id, and starts a DetailsLoadTask on it. It also wires
 * listeners for sharing, reporting, the description toggle and the info button, and records a
 * screen view with the analytics tracker. The fields have package access, and the task and every
 * listener class are handed this activity. showInfoDialog builds an install guide dialog whose
 * four step buttons each get their own listener holding that same dialog.
 */
package com.daldabex.modmonster;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.daldabex.modmonster.helpers.AdSettings;
import com.daldabex.modmonster.helpers.BannerHelper;
import com.daldabex.modmonster.widgets.TouchHighlightImageButton;
import com.viewpagerindicator.CirclePageIndicator;

public class ActivityDetails extends ActionBarActivity {
	
	// Custom types
	DetailsLoadTask detailsTask;
	
	// Views
	LinearLayout infoLayout;
	LinearLayout downloadLayout;
	LinearLayout screenshotLayout;
	ScrollView scrollView;
	ProgressWheel progressWheel;
	TextView titleView;
	TextView shareView;
	TextView reportView;
	CirclePageIndicator pageIndicator;
	ViewPager screenshotPager;
	TouchHighlightImageButton infoButton;
	LinearLayout tagLayout;
	
	// ImageLoader configs
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions imageOptions;

	/**
	 * Set to this activity in onCreate; onOptionsItemSelected uses it as the source of each Intent
	 * it starts.
	 */
	Context context;
	String modId;
	String modTitle;
	boolean dialogShown = false;
	
	// URLs
	String description;
	String author;
	String version;
	/**
	 * Built in onCreate by appending modId to a fixed request path, so an id of "42" makes the
	 * path end in "/42".
	 */
	String detailsUrl;
	String downloadLink;
	String category;
	String rating;
	String dateAdded;
	String[] screenshotUrls;
	String[] thumbnailUrls;
	String[] tags;
	
	/**
	 * Builds the dialog from install_guide_webview with a dark theme, accent colours and an Ok
	 * button, and lets the user dismiss it by cancelling. The four step buttons and the text view
	 * are looked up in that custom view, so build() has to run before any lookup. The guide text
	 * is set before show(), so the dialog opens with it filled in.
	 */
	public void showInfoDialog() {
		
		// The eight guide strings are joined one per line. The text goes into webViewText, as the
		// dialog can't hold a content text beside its custom view.
		String infoString = getString(R.string.guideOne) + "\n" + 
				getString(R.string.guideTwo) + "\n" + 
				getString(R.string.guideThree) + "\n" + 
				getString(R.string.guideFour) + "\n" + 
				getString(R.string.guideFive) + "\n" + 
				getString(R.string.guideSix) + "\n" + 
				getString(R.string.guideSeven) + "\n" + 
				getString(R.string.guideEight);
		
		MaterialDialog dialog = new MaterialDialog.Builder(this)
        .title(getString(R.string.guide))
        .backgroundColorRes(R.color.material_blue_grey_800)
        .positiveColorRes(R.color.accent)
        .widgetColorRes(R.color.accent)
        .customView(R.layout.install_guide_webview, true)
        .positiveText("Ok")
        .cancelable(true)
        .theme(Theme.DARK)
        .build();
		
		// findViewById runs on the dialog's custom view, not on the activity, because the step
		// buttons live only in the inflated dialog layout.
		Button oneStep = ((Button)dialog.getCustomView().findViewById(R.id.webViewBtn));
		oneStep.setOnClickListener(new InstallGuideOneListener(this, oneStep, dialog));
		
		Button twoStep = ((Button)dialog.getCustomView().findViewById(R.id.webViewBtn2));
		twoStep.setOnClickListener(new InstallGuideTwoListener(this, twoStep, dialog));
		
		Button threeStep = ((Button)dialog.getCustomView().findViewById(R.id.webViewBtn3));
		threeStep.setOnClickListener(new InstallGuideThreeListener(this, threeStep, dialog));
		
		Button fourStep = ((Button)dialog.getCustomView().findViewById(R.id.webViewBtn4));
		fourStep.setOnClickListener(new InstallGuideFourListener(this, fourStep, dialog));	
		
		((TextView)dialog.getCustomView().findViewById(R.id.webViewText)).setText(infoString);
		
		dialog.show();		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every findViewById below depends on this layout being set first; before it they return
		// null.
		setContentView(R.layout.activity_details);
		
		context = this;
		
		// Bitmaps loaded with these options are cached in memory and on disk, and RGB_565 uses two
		// bytes per pixel instead of the four of ARGB_8888. imageOptions is set before detailsTask
		// starts.
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		
		// Assumes the theme supplies an action bar; getSupportActionBar returns null otherwise,
		// and the next line would throw.
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(getString(R.string.modDetails));
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		// getExtras() is null when the Intent carries no extras, so the caller must put both "id"
		// and "title" (as ActivitySearch.onItemClick does). A missing "id" gives null, and string
		// concatenation then ends the path in "null".
		modId = getIntent().getExtras().getString("id");
		modTitle = getIntent().getExtras().getString("title");
		
		actionBar.setSubtitle(modTitle);
		
		progressWheel = (ProgressWheel) findViewById(R.id.list_progress_wheel);
		
		detailsUrl = "http://www.catalog.example/admin-panel/api/getListItemById1/" + modId;
		
		scrollView = (ScrollView) findViewById(R.id.main_scrollview);
		
		screenshotPager = (ViewPager) findViewById(R.id.screen_pager);
		
		reportView = (TextView) findViewById(R.id.report_link);
		titleView = (TextView) findViewById(R.id.item_title_view);
		shareView = (TextView) findViewById(R.id.share_text_view);
		infoLayout = (LinearLayout) findViewById(R.id.info_linear_layout);
		downloadLayout = (LinearLayout) findViewById(R.id.details_linear_download_layout);
		
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		screenshotLayout = (LinearLayout) findViewById(R.id.screenshot_layout);
		
		tagLayout = (LinearLayout) findViewById(R.id.details_linear_tags_layout);
		
		shareView.setOnClickListener(new ShareClickListener(this));
		
		findViewById(R.id.read_more_view).setOnClickListener(new DescriptionToggleListener(this));
		
		reportView.setOnClickListener(new ReportClickListener(this));
		
		infoButton = (TouchHighlightImageButton) findViewById(R.id.info_button);
		infoButton.setOnClickListener(v -> showInfoDialog());
		
		// The task is handed this activity and started only after all the views above are looked
		// up and the listeners are set.
		detailsTask = new DetailsLoadTask(this);
		
		detailsTask.execute(detailsUrl);
				
		// The cast requires the application class to be ApplicationModMonster. The screen name
		// reads the "title" extra again from the Intent.
		Tracker modTracker = ((ApplicationModMonster)getApplication()).getTracker(TrackerType.APP_TRACKER);
		
		modTracker.setScreenName("Mod Details-" + getIntent().getExtras().getString("title"));
		modTracker.send(new HitBuilders.ScreenViewBuilder().build());
		
		
		// The Banner check ignores case. When the ad type is anything else, the flag is not read
		// and bannerLayout keeps whatever visibility the layout gives it.
		if(AdSettings.getAdType(this).equalsIgnoreCase("Banner") ){
			LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.details_banner);
			
			if(AdSettings.getScreenBannerFlag(this, "Details Screen")==1){
				BannerHelper.showBanner(this, bannerLayout);
			} else {
				bannerLayout.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item returns true, including ones not matched here, so super.onOptionsItemSelected
		// is never reached. Up (android.R.id.home) only finishes this activity.
		switch(item.getItemId()){
		case R.id.its_menu_search:
			startActivity(new Intent(context, ActivitySearch.class));
			break;
		case R.id.but_menu_guide:
			startActivity(new Intent(context, ActivityInstallGuides.class));
			break;
		case android.R.id.home:
			finish();
			break;
		}
		
		return true;
	}
}
