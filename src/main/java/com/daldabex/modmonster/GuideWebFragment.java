/*
 * Shows one HTML page from the guide_pages string array in a new WebView, indexed by the int
 * argument whichGuide.
 */
package com.daldabex.modmonster;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Shows the guide page "whichGuide" of its arguments.
 */
public class GuideWebFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		// getInt gives 0 when whichGuide is absent, but an arguments Bundle must be set.
		webView.loadData(getResources().getStringArray(R.array.guide_pages)[getArguments().getInt("whichGuide")],
				"text/html", "utf-8");
		return webView;
	}
}
