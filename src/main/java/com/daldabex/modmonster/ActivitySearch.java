/*
 * Searches the catalog. onQueryTextSubmit stores the query, resets page to 1, builds a request
 * path from the URI-encoded query, sortType and page, and runs a SearchTask. loadPage rebuilds the
 * same path for another page, cancelling a running task first. Paging, reload and sort choices go
 * through listener classes that are each handed this activity. onItemClick opens ActivityDetails
 * with the title and id of the tapped entry. onDestroy asks a running task to stop before the
 * screen goes away.
 */
package com.daldabex.modmonster;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.daldabex.modmonster.adapters.ResultAdapter;
import com.daldabex.modmonster.models.VideoItem;
import com.daldabex.modmonster.helpers.AdSettings;
import com.daldabex.modmonster.helpers.BannerHelper;

import java.util.ArrayList;

public class ActivitySearch extends ActionBarActivity implements
		SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {

	SearchTask searchTask;
	
	// Views
	ResultAdapter resultsAdapter;
	
	SearchView searchView;
	MenuItem searchMenuItem;
	
	ActionBar actionBar;
	
	ListView resultsList;
	
	LinearLayout loadingContainer;
	
	TextView previousButton;
	TextView popularButton;
	TextView nextButton;
	TextView emptyView;
	TextView errorView;
	TextView reloadButton;
	
	ProgressWheel progressWheel;
	
	// Results
	ArrayList<VideoItem> results = new ArrayList<VideoItem>();
	
	// Other
	Context context;
	
	// URL building variables
	String pendingQuery;
	String searchBaseUrl;
	String lastQuery;
	String requestUrl;
	String query;
	/**
	 * Starts at 1, and onQueryTextSubmit sets it back to 1. loadPage takes its page as an argument
	 * and leaves this field unchanged.
	 */
	int page = 1;
	
	// Results related variables
	int resultCount;
	/**
	 * Defaults to 1. showSortDialog maps this value to a preselected item in the dialog.
	 */
	int sortType = 1;

	String[] sortOptions;
	String cachedQuery;
	
	private void showSortDialog() {
		int sortTypeIndex;
		
		// Only sortType 1 preselects index 1 ("Popularity"); any other value, for example 0 or 2,
		// preselects index 0 ("Recent").
		if(sortType==1){
			sortTypeIndex=1;
		} else {
			sortTypeIndex=0;
		}
		
		new MaterialDialog.Builder(this)
        .title("Sorting Criteria")
        .items(new CharSequence[]{"Recent", "Popularity"})
        .backgroundColorRes(R.color.material_blue_grey_800)
        .positiveColorRes(R.color.accent)
        .widgetColorRes(R.color.accent)
        .theme(Theme.DARK)
		.itemsCallbackSingleChoice(sortTypeIndex, new SearchSortListener(this))
        .positiveText("Choose")
        .show();
	}
	
	/**
	 * Only a task in the RUNNING state is cancelled; a PENDING one is left alone. For example,
	 * query "fire mod", sortType 1 and pageIndex 3 give a path ending in "/fire%20mod/sort-1/3",
	 * since Uri.encode turns the space into %20.
	 */
	public void loadPage(int pageIndex){
		// If a current web task is running, cancel it
		if(searchTask != null && searchTask.getStatus() == AsyncTask.Status.RUNNING){
			// true allows the worker thread to be interrupted, not just flagged as cancelled.
			searchTask.cancel(true);
		}
			
		// Reconstruct URL
		this.requestUrl = "http://www.catalog.example/admin-panel/api/getListItems1/" + Uri.encode(query) + "/sort-" + sortType + "/" + pageIndex;
		
		searchTask = new SearchTask(this);
		searchTask.execute(requestUrl);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
		context = this;

		actionBar = getSupportActionBar();
		
		actionBar.setTitle("Search");
		actionBar.setSubtitle("");
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		View footerView = LayoutInflater.from(context).inflate(R.layout.search_results_footer, null);
		
		resultsList = (ListView)findViewById(R.id.result_list_view);
		
		// The list has no header, so an item's position equals its index in results. The footer is
		// added as not selectable, so a tap on it does not reach onItemClick.
		resultsList.setOnItemClickListener(this);
		resultsList.addFooterView(footerView, "", false);
		
		loadingContainer = (LinearLayout)findViewById(R.id.loading_container);
		// The loading container is visible from the start.
		loadingContainer.setVisibility(View.VISIBLE);
		
		emptyView = (TextView)findViewById(R.id.search_empty_view);
		errorView = (TextView)findViewById(R.id.search_error_view);
		
		// Reload button
		reloadButton = (TextView)findViewById(R.id.sort_button);
		reloadButton.setOnClickListener(new SearchReloadListener(this));
		
		previousButton = (TextView)findViewById(R.id.recent_view);
		popularButton = (TextView)findViewById(R.id.popular_view);
		nextButton = (TextView)findViewById(R.id.filter_view);
		
		previousButton.setOnClickListener(new SearchPreviousPageListener(this));
		nextButton.setOnClickListener(new SearchNextPageListener(this));
		
		progressWheel = (ProgressWheel) findViewById(R.id.list_progress_wheel);
		progressWheel.setVisibility(View.GONE);
		
		resultsAdapter = new ResultAdapter(context, R.layout.list_item, results);

		LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.banner_search);
		
		// Unlike the other screens, the ad type is not checked here; only the "Search Screen" flag
		// decides whether the banner shows.
		if(AdSettings.getScreenBannerFlag(this, "Search Screen")==1){
			BannerHelper.showBanner(this, bannerLayout);
		} else {
			bannerLayout.setVisibility(View.GONE);
		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        searchMenuItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setQueryHint(getString(R.string.search_text));
        searchView.setOnQueryTextListener(this);
        // Expanding the action view opens the search field as soon as the menu is created.
        MenuItemCompat.expandActionView(searchMenuItem);
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    protected void onDestroy() {
    	// The task is cancelled before super.onDestroy, while this activity still exists.
    	if(searchTask != null && searchTask.getStatus()==AsyncTask.Status.RUNNING){
    		searchTask.cancel(true);
    	}
    	super.onDestroy();
    }
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Intent detailedIntent = new Intent(context, ActivityDetails.class);
		
		// The position comes straight from the list and relies on the header-free layout set in
		// onCreate.
		detailedIntent.putExtra("title", results.get(position).getTitle());
		detailedIntent.putExtra("id", results.get(position).getId());
		
		startActivity(detailedIntent);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		if (item.getItemId() == android.R.id.home){
            finish();
		} else if (item.getItemId() == R.id.menu_sort){
            showSortDialog();
		} else if (item.getItemId() == R.id.sam_menu_guide){
            startActivity(new Intent(context, ActivityInstallGuides.class));
		}
		
		// Returns the superclass result even after handling an item, which differs from the other
		// activities' fixed true.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Both fields are null until onCreateOptionsMenu has run, so a pause before then skips
		// this step.
		if(searchView != null && searchMenuItem != null){
			searchView.clearFocus();
			MenuItemCompat.collapseActionView(searchMenuItem);
		}
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Returning false leaves typing to SearchView's default handling; no search runs until
		// submit.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Empty submissions are ignored: no subtitle change, no request and no tracking hit.
		if(query.length()>0){
			actionBar.setSubtitle(query);
			
			this.query = query;
	    	
	    	// A new query always starts at page 1, in the chosen sortType.
	    	page = 1;
	    	
	    	requestUrl = "http://www.catalog.example/admin-panel/api/getListItems1/" + Uri.encode(query) + "/sort-" + sortType + "/" + page;
	    	
			searchTask = new SearchTask(this);
			searchTask.execute(requestUrl);
			
			// Collapsing the action view and clearing focus hides the search field and its
			// keyboard once a query is sent.
			MenuItemCompat.collapseActionView(searchMenuItem);
			searchView.clearFocus();
			
			Tracker searchTracker = ((ApplicationModMonster)getApplication()).getTracker(TrackerType.APP_TRACKER);
			searchTracker.setScreenName("Search Mod " + query);
			searchTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
		
		// Returning false lets SearchView also perform its default submit action.
		return false;
	}
}
