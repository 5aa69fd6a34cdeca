/*
 * Each getter reads its key from the private ad_settings preferences and falls back to the
 * matching resource value only while that key has never been written.
 */
package com.daldabex.modmonster.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.daldabex.modmonster.R;

/**
 * The ad settings: from the preferences "ad_settings", else res/values/ad_settings.xml.
 */
public class AdSettings {

	public static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
	}

	public static String getAdType(Context context) {
		return preferences(context).getString("adType", context.getString(R.string.ad_type));
	}

	public static String getInterstitialNetwork(Context context) {
		return preferences(context).getString("interstitialNetwork", context.getString(R.string.interstitial_network));
	}

	public static boolean useAllAdTypes(Context context) {
		return preferences(context).getBoolean("useAllAdTypes", context.getResources().getBoolean(R.bool.use_all_ad_types));
	}

	/**
	 * The screen's name itself is the key, such as Main Screen or Search Screen, so each screen
	 * has its own flag but all share one default.
	 */
	public static int getScreenBannerFlag(Context context, String screen) {
		return preferences(context).getInt(screen, context.getResources().getInteger(R.integer.banner_flag));
	}
}
