/*
 * Robolectric tests that drive each screen as a user would, against the catalogue server that
 * AppTestBase starts. They check lists, started intents, dialogs, ad views and analytics screen
 * names. Answers arrive only after drain, so each test drains after any action that starts a
 * request. offline makes later requests fail so that error paths are exercised, and the base class
 * restores the port after every test.
 */
package com.daldabex.modmonster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daldabex.modmonster.helpers.AdSettings;
import com.revmob.ads.fullscreen.a.b;
import com.revmob.ads.fullscreen.b.e;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

public class AppTest extends AppTestBase {

	@Test
	public void mainTabsListOpenDetailsAndRefreshOrShowTheError() throws Exception {
		ActivityMainContainer activity = start(ActivityMainContainer.class, null);
		assertEquals("[Medieval Weapons, Ninja Skin, Parkour Tower, Sky Islands, Robot Skin]", activity.recentFragment.items.toString());
		assertEquals("Dragon Mobs", activity.popularFragment.items.get(0).getTitle());
		shadowOf(activity.recentFragment.getListView()).performItemClick(1);
		assertEquals("11", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
		offline();
		shadowOf(activity).clickMenuItem(R.id.and_menu_refresh);
		drain();
		assertEquals(0, activity.recentFragment.items.size());
		assertEquals(5, activity.popularFragment.items.size());
		TextView empty = (TextView) activity.recentFragment.getListView().getEmptyView();
		assertEquals(activity.getString(R.string.error), empty.getText().toString());
	}

	@Test
	public void searchListsPagesSortsAndOpensDetails() throws Exception {
		ActivitySearch activity = start(ActivitySearch.class, null);
		activity.onQueryTextSubmit("S");
		drain();
		assertEquals("Search Mod S", screenName(activity));
		activity.nextButton.performClick();
		drain();
		activity.nextButton.performClick();
		assertEquals(2, activity.page);
		assertEquals("Castle Siege", activity.results.get(0).getTitle());
		activity.previousButton.performClick();
		drain();
		activity.previousButton.performClick();
		assertEquals(1, activity.page);

		shadowOf(activity).clickMenuItem(R.id.menu_sort);
		// Index 0 maps to the date sort, type 2, in SearchSortListener; after that sort and a new
		// search the first row must open id 12.
		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		dialog.setSelectedIndex(0);
		dialog.getActionButton(DialogAction.POSITIVE).performClick();
		drain();
		activity.onQueryTextSubmit("S");
		drain();
		shadowOf(activity.resultsList).performItemClick(0);
		assertEquals("12", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void searchIgnoresAnEmptyQueryAndShowsNoMatchesAndErrors() throws Exception {
		ActivitySearch activity = start(ActivitySearch.class, null);
		activity.onQueryTextSubmit("");
		assertNull(activity.searchTask);
		activity.onQueryTextSubmit("zzz");
		drain();
		assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
		offline();
		activity.onQueryTextSubmit("map");
		drain();
		assertEquals(View.GONE, activity.emptyView.getVisibility());
		assertEquals(View.VISIBLE, activity.errorView.getVisibility());
	}

	@Test
	public void detailsShowTheModAndShareDownloadAndReport() throws Exception {
		ActivityDetails activity = details("4");
		assertEquals("Sky Islands", activity.titleView.getText().toString());
		assertEquals(3, activity.tagLayout.getChildCount());
		assertEquals("Mod Details-Sky Islands", screenName(activity));
		activity.shareView.performClick();
		// createChooser wraps the share intent, so its text is read from EXTRA_INTENT.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Sky Islands http://www.catalog.example/files/4.zip", share.getStringExtra(Intent.EXTRA_TEXT));
		activity.downloadLayout.performClick();
		assertEquals("http://www.catalog.example/files/4.zip", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.reportView.performClick();
		assertEquals("Report: Sky Islands (4)", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void detailsToggleTheDescriptionAndShowTheError() throws Exception {
		ActivityDetails activity = details("99");
		assertEquals(activity.getString(R.string.error), activity.titleView.getText().toString());
		TextView description = (TextView) activity.findViewById(R.id.description_text);
		activity.findViewById(R.id.read_more_view).performClick();
		assertEquals(Integer.MAX_VALUE, description.getMaxLines());
		activity.findViewById(R.id.read_more_view).performClick();
		assertEquals(3, description.getMaxLines());
	}

	@Test
	public void guideDialogButtonOpensItsGuide() throws Exception {
		ActivityDetails activity = details("4");
		activity.infoButton.performClick();
		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		dialog.getCustomView().findViewById(R.id.webViewBtn3).performClick();
		Intent guide = shadowOf(activity).getNextStartedActivity();
		assertTrue(guide.getBooleanExtra("openGuides", false));
		assertEquals(2, guide.getIntExtra("position", 0));
		assertEquals("Install a skin", guide.getStringExtra("subtitle"));
	}

	@Test
	public void guidesListGuideBackAndBackAgain() throws Exception {
		ActivityInstallGuides activity = start(ActivityInstallGuides.class, null);
		ListView list = activity.listFragment.getListView();
		assertEquals(4, list.getCount());
		shadowOf(list).performItemClick(1);
		drain();
		assertEquals("Install a texture pack", activity.getSupportActionBar().getSubtitle());
		activity.onBackPressed();
		drain();
		assertEquals("Select install guide", activity.getSupportActionBar().getSubtitle());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void guidesOpenedAtAGuideShowItAndFinishOnBack() throws Exception {
		ActivityInstallGuides activity = start(ActivityInstallGuides.class, new Intent()
				.putExtra("openGuides", true).putExtra("position", 3).putExtra("subtitle", "Install an add-on"));
		assertEquals("Install an add-on", activity.getSupportActionBar().getSubtitle());
		String page = shadowOf((WebView) activity.guideFragment.getView()).getLastLoadData().data;
		assertEquals(activity.getResources().getStringArray(R.array.guide_pages)[3], page);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Starts a fresh instance of the screen, so current settings apply, and returns its banner
	 * container.
	 */
	static ViewGroup banner(Class<? extends Activity> screen, int id) throws Exception {
		return (ViewGroup) start(screen, null).findViewById(id);
	}

	@Test
	public void bannersFollowTheAdTypeAndScreenFlags() throws Exception {
		// The plain Activity only supplies a context for the preferences.
		SharedPreferences.Editor settings = AdSettings.preferences(start(Activity.class, null)).edit();
		assertEquals(1, banner(ActivityMainContainer.class, R.id.container_banner).getChildCount());
		settings.putBoolean("useAllAdTypes", false).putString("adType", "Banner").putInt("Main Screen", 0)
				.putInt("Search Screen", 2).commit();
		assertEquals(View.GONE, banner(ActivityMainContainer.class, R.id.container_banner).getVisibility());
		assertEquals(View.GONE, banner(ActivitySearch.class, R.id.banner_search).getVisibility());
		assertEquals(1, banner(ActivityInstallGuides.class, R.id.banner_install_guides).getChildCount());
		settings.putString("adType", "Interstitial").putInt("Main Screen", 1).commit();
		assertEquals(0, banner(ActivityMainContainer.class, R.id.container_banner).getChildCount());
		assertEquals(View.VISIBLE, details("4").findViewById(R.id.details_banner).getVisibility());
	}

	@Test
	public void backShowsTheReadyExitAdOfEachNetworkAndClosingItFinishes() throws Exception {
		ActivityMainContainer main = start(ActivityMainContainer.class, null);
		main.onBackPressed();
		assertFalse(main.isFinishing());
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
		assertTrue(main.isFinishing());

		AdSettings.preferences(main).edit().putString("interstitialNetwork", "NativeX").commit();
		main = start(ActivityMainContainer.class, null);
		main.onBackPressed();
		assertFalse(main.isFinishing());
		ShadowDialog.getLatestDialog().dismiss();
		drain();
		assertTrue(main.isFinishing());
	}

	/**
	 * Reads the named private int field of the view by reflection.
	 */
	static int offset(e view, String name) throws Exception {
		Field field = e.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(view);
	}

	@Test
	public void fullScreenViewClampsItsParallaxOffsets() throws Exception {
		Activity activity = start(Activity.class, null);
		e view = new e(activity, new b(), null, true, 40);
		view.a(100, 100);
		view.a(110, 90);
		assertEquals(-10, offset(view, "offsetX"));
		assertEquals(10, offset(view, "offsetY"));
		view.a(150, 0);
		assertEquals(-28, offset(view, "offsetX"));
		assertEquals(28, offset(view, "offsetY"));
		view = new e(activity, new b(), null, true, 10);
		view.a(0, 0);
		view.a(-50, 50);
		assertEquals(10, offset(view, "offsetX"));
		view = new e(activity, new b(), null, false, 40);
		view.a(0, 0);
		view.a(50, 50);
		assertEquals(0, offset(view, "offsetX"));
	}
}
