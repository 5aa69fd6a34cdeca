/*
 * Hosts the install guides in one fragment container. Normally a GuideSelectFragment list is added
 * first; picking a guide through the GuideSelectListener callback replaces it with a
 * GuideWebFragment and pushes that change on the back stack. An Intent with openGuides set to true
 * skips the list and opens the guide given by the position and subtitle extras. Back and Up follow
 * the same rule: pop to the list when a guide is showing over it, otherwise finish.
 */
package com.daldabex.modmonster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.daldabex.modmonster.helpers.AdSettings;
import com.daldabex.modmonster.helpers.BannerHelper;

public class ActivityInstallGuides extends ActionBarActivity implements
		GuideSelectListener {

	Context context;
	ActionBar actionBar;
	/**
	 * Stays null when a guide is opened straight from the Intent, or when the activity is
	 * recreated from saved state. In both cases back navigation finishes instead of popping.
	 */
	GuideSelectFragment listFragment;
	GuideWebFragment guideFragment;

	@Override
	public void onGuideSelected(int position, String title) {
		setSubtitleText(title);

		// A new fragment is created on every selection, so guideFragment always refers to the
		// latest guide shown.
		guideFragment = new GuideWebFragment();

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		transaction.replace(R.id.fragment_container, guideFragment, "fragmentGuides");
		// Recording the replace on the back stack is what lets popBackStack bring the list back.
		transaction.addToBackStack(null);

		Bundle bundle = new Bundle();

		bundle.putInt("whichGuide", position);
		bundle.putString("videoId", "");

		// Arguments are attached before commit, while the fragment is not yet added; the fragment
		// manager rejects setArguments once the fragment's state is saved.
		guideFragment.setArguments(bundle);
		transaction.commit();
	}

	public void setSubtitleText(String text) {
		actionBar.setSubtitle(text);
	}

	@Override
	public void onBackPressed() {
		// Without the listFragment check, a guide opened straight from the Intent would be popped
		// and leave the container empty.
		if (guideFragment != null && guideFragment.isAdded() && listFragment != null) {
			getSupportFragmentManager().popBackStack();
			setSubtitleText("Select install guide");
		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_install_guides);

		context = this;
		actionBar = getSupportActionBar();
		actionBar.setTitle("Mod Install Guides");
		actionBar.setDisplayHomeAsUpEnabled(true);

		// The position defaults to 0, and the subtitle is null when the extra is missing.
		if (getIntent().getBooleanExtra("openGuides", false)) {
			onGuideSelected(getIntent().getIntExtra("position", 0), getIntent()
					.getStringExtra("subtitle"));
		} else {
			if (findViewById(R.id.fragment_container) != null) {
				// On recreation the fragment manager restores the fragments already in the
				// container, and adding another list here would stack a second one. This return
				// also skips the banner block below.
				if (savedInstanceState != null) {
					return;
				}

				listFragment = new GuideSelectFragment();
				getSupportFragmentManager().beginTransaction()
						.add(R.id.fragment_container, listFragment).commit();
			}
		}
		
		if(AdSettings.getAdType(this).equalsIgnoreCase("Banner") ){
			LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.banner_install_guides);
			
			if(AdSettings.getScreenBannerFlag(this, "Guide Screen")==1){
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
		switch (item.getItemId()) {
		case R.id.its_menu_search:
			startActivity(new Intent(context, ActivitySearch.class));
			break;
		case android.R.id.home:
			// Same condition as onBackPressed, so Up and back behave alike.
			if (guideFragment != null && guideFragment.isAdded() && listFragment != null) {
				getSupportFragmentManager().popBackStack();
				setSubtitleText("Select install guide");
			} else {
				finish();
			}
			break;
		default:
			break;
		}
		
		return true;
	}

}
