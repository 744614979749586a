/*
 * Sends screen views and events to Google Analytics through one shared instance created lazily
 * from the application context. Callers pass the string constants below as a screen name, an event
 * category or an event action. Each send asks GoogleAnalytics for a new Tracker bound to the fixed
 * property id, sets the screen name where needed, and sends a hit built by HitBuilders.
 */
package com.renritix.main;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticSingalton {
	

	/**
	 * Property id given to every Tracker this class creates, so all hits go to one property.
	 */
	private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

	// --------------- MAIN LIST SCREEN ----------------------------------//
	public static final String VIDEO_LIST_SCREEN_RECITATION = "With Translation";
	public static final String VIDEO_LIST_SCREEN_TAJWEED = "Recitation";
	public static final String VIDEO_LIST_TRENDING_SCREEN = "Trending Videos List";

	// --------------- VIDEO PLAYER SCREEN ----------------------------------//
	public static final String VIDEO_PLAYER_SCREEN = "Video Playing Screen";

	// --------------- DRAWER CATEGORY ----------------------------------//
	public static final String DRAWER_CATEGORY = "Drawer Menu";
	public static final String UPADTES_EVENT = "Update Check Clicked";
	public static final String HOME_EVENT = "Index Home Clicked";
	public static final String TRENDING_EVENT = "Trending Clicked";;
	public static final String FAVORITES_EVENT = "Favorites Clicked";
	public static final String MORE_APPS_EVENT = "More Apps Clicked";
	public static final String SETTINGS_EVENT = "Settings Clicked";
	public static final String RATE_US_EVENT = "Rate Us Clicked";
	public static final String ABOUT_US_EVENT = "About Us Clicked";
	public static final String SHARE_APP_EVENT = "Share App Clicked";
	public static final String DISCLAIMER_EVENT = "Disclaimer Clicked";

	// --------------- INDEX CATEGORY ----------------------------------//
	public static final String INDEX_SCREEN = "Index Screen";
	public static final String INDEX_CATEGORY = "Index Items";
	public static final String INDEX_HOME_EVENT = "Index All Video Clicked";
	public static final String INDEX_TRENDING_EVENT = "Index Trending Clicked";
	public static final String INDEX_FAVORITES_EVENT = "Index Favorites Clicked";
	public static final String INDEX_MORE_APPS_EVENT = "Index More Apps Clicked";
	public static final String INDEX_ABOUT_US_EVENT = "Index About Us Clicked";

	// --------------- SETTINGS NOTIFICATION CATEGORY ----------------------------------//
	public static final String SETTINGS_CATEGORY = "Setting Notification";
	public static final String DAILY_NOTIFICATION_EVENT = "Daily Notification ";
	public static final String WEEKLY_NOTIFICATION_EVENT = "Weekly Notification ";

	// --------------- NOTIFICATION CATEGORY ----------------------------------//
	public static final String NOTIFICATION_CATEGORY = "Notification";
	public static final String NOTIFICATION_SHOWN_EVENT = "Notification Shown";
	public static final String NOTIFICATION_CLICK_EVENT = "Notification Clicked";

	// --------------- ALL VIDEO CATEGORY ----------------------------------//
	public static final String ALL_VIDEOS_EVENT = "All Video Clicked";
	

	/**
	 * Set on the first getInstance call and then reused for the life of the process.
	 */
	private static AnalyticSingalton mAnalyticsSingaltonClass;

	private Context mContext;

	/**
	 * Only the context from the first call is used; contexts passed on later calls are ignored.
	 */
	public static AnalyticSingalton getInstance(Context context) {
		if (mAnalyticsSingaltonClass == null) {
			mAnalyticsSingaltonClass = new AnalyticSingalton(context);
		}
		return mAnalyticsSingaltonClass;
	}

	private AnalyticSingalton(Context context) {
		// Keeps the application context rather than the caller's, so the static instance does not
		// hold on to an activity.
		mContext = context.getApplicationContext();
	}

	/**
	 * A new Tracker is created on every send rather than cached; synchronized makes concurrent
	 * sends on this instance take turns creating it.
	 */
	synchronized private Tracker getTracker() {
		return GoogleAnalytics.getInstance(mContext).newTracker(PROPERTY_ID);
	}

	public void sendScreenAnalytics(String screenName) {
		Tracker tracker = getTracker();
		// The screen name must be set on the tracker before the send, because the AppView hit is
		// built with no name of its own and carries the tracker's.
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * The category and event become the hit's category and action; no label or value is set, so
	 * these events carry only those two fields.
	 */
	public void sendEventAnalytics(String category, String event) {
		getTracker().send(new HitBuilders.EventBuilder()
				.setCategory(category)
				.setAction(event)
				.build());
	}
}
