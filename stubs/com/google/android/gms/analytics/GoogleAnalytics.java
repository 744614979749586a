// Stand-in for Google Analytics' GoogleAnalytics, which no registry here serves: it hands out
// trackers that log their hits instead of sending them.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	public static GoogleAnalytics getInstance(Context context) {
		// Returns a new object on every call here; the real getInstance returns one shared
		// instance.
		return new GoogleAnalytics();
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
