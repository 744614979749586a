// Stand-in for Google Analytics' Tracker, which no registry here serves: send logs each hit's
// parameters, with the tracker's own, under the tag "Tracker" instead of sending them.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
	private final Map<String, String> params = new TreeMap<>();

	Tracker(String trackingId) {
		params.put("&tid", trackingId);
	}

	public void setScreenName(String screenName) {
		params.put("&cd", screenName);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> all = new TreeMap<>(params);
		all.putAll(hit);
		Log.i("Tracker", all.toString());
	}
}
