/*
 * Main screen: a ViewPager fed by MainPagerAdapter with a tab strip, plus optional banner and
 * interstitial ads configured through AdSettings. onCreate sets up both kinds when useAllAdTypes
 * is true; otherwise it sets up only the kind matching getAdType. loadAds picks the interstitial
 * network by name, and each network's listener is handed this activity. exitAdReady decides in
 * onBackPressed whether back shows an exit ad or leaves the screen. The refresh item resets at
 * most one of the two list fragments.
 */
package com.daldabex.modmonster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.nativex.monetization.MonetizationManager;
import com.daldabex.modmonster.helpers.AdSettings;
import com.daldabex.modmonster.helpers.BannerHelper;

import java.util.Random;

public class ActivityMainContainer extends ActionBarActivity{
	
	// Interstitial ads
	static com.revmob.ads.fullscreen.d revmobAd;
	/**
	 * Starts false, so back leaves normally until this is set to true.
	 */
	boolean exitAdReady = false;
	
	// Views
	Context context;
	ViewPager viewPager;
	MainPagerAdapter pagerAdapter;
	PagerSlidingTabStrip tabStrip;
	
	// Fragments
	RecentModsFragment recentFragment;
	PopularModsFragment popularFragment;
	
	
	/**
	 * Shows the banner only when the "Main Screen" flag equals 1; any other value hides the
	 * layout.
	 */
	private void setupBanner() {
		LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.container_banner);
		if(AdSettings.getScreenBannerFlag(this, "Main Screen")==1){
			BannerHelper.showBanner(this, bannerLayout);
		} else {
			bannerLayout.setVisibility(View.GONE);
		}
	}
	
	private void loadAds(){
		// Network names are compared without regard to case. Any other name loads no interstitial.
		if(AdSettings.getInterstitialNetwork(this).equalsIgnoreCase("Revmob")){
			loadRevmobAd();
		} else if(AdSettings.getInterstitialNetwork(this).equalsIgnoreCase("NativeX")) {
			loadNativeXAd();
		}
	}
	
	private void loadRevmobAd(){
	    revmobAd = com.revmob.a_2.a(this).a(this, new RevMobAdListener(this));
	}
	
	private void loadNativeXAd(){
		String nativeXAppIds[] = { "YOUR_NATIVEX_APP_ID_1", "YOUR_NATIVEX_APP_ID_2" };
		
		// Pick one of the two app ids at random
		int chosenApp = new Random().nextInt(nativeXAppIds.length);
		MonetizationManager.enableLogging(true);
		// The session listener is handed this activity.
		MonetizationManager.createSession(this, nativeXAppIds[chosenApp], new NativeXSessionListener(this));
	}
    
	@Override
	public void onBackPressed() {	
		// Back closes the screen normally unless an exit ad is ready for the configured network.
		// When one is ready, the ad call replaces the default back action, and the screen does not
		// close here.
		if(AdSettings.getInterstitialNetwork(this).equalsIgnoreCase("Revmob")){
    		if(exitAdReady){
    			revmobAd.a();    			
    		} else {
    			super.onBackPressed();
    		}
    	} else if(AdSettings.getInterstitialNetwork(this).equalsIgnoreCase("NativeX")){
    		if(exitAdReady){
    			MonetizationManager.showAd(this, "Exit Ad from Application");
    		} else {
    			super.onBackPressed();
    		}
    	} else {
    		super.onBackPressed();
    	}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_container);
		
		context = this;		
		
		getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.logo_90x90));
		
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.returned_tabs);
		
		tabStrip.setIndicatorColorResource(R.color.accent);
		tabStrip.setIndicatorHeight(3);
		tabStrip.setShouldExpand(true);
		
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager(), this);
		
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		// Keeps one page on each side of the current one alive; 1 is also the ViewPager default.
		viewPager.setOffscreenPageLimit(1);
		
		// useAllAdTypes overrides getAdType. Otherwise only "Banner" or "Interstitial" (ignoring
		// case) set up ads, and any other type gets none.
		if(AdSettings.useAllAdTypes(this)){
			setupBanner();
			loadAds();
		} else {
			if(AdSettings.getAdType(this).equalsIgnoreCase("Banner") ){
				setupBanner();
			} else if(AdSettings.getAdType(this).equalsIgnoreCase("Interstitial") ){
				loadAds();
			}	
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu_extended, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		case R.id.menu_search:
			startActivity(new Intent(context, ActivitySearch.class));
			break;
		case R.id.and_menu_guide:
			startActivity(new Intent(context, ActivityInstallGuides.class));
			break;
		case R.id.and_menu_refresh:
			// At most one fragment is reset, and recentFragment takes precedence.
			if (recentFragment != null && recentFragment.isAdded()) {
				recentFragment.reset();
			} else if (popularFragment != null && popularFragment.isAdded()) {
				popularFragment.reset();
			}
			break;
		}
		
		return true;
	}	
}
