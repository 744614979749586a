// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves; no ad service is
// reached. An ad counts as loaded once loadAd ran; show uses it up and tells the listener it closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		// Closes at once here; the real ad closes only when the user dismisses it.
		adListener.onAdClosed();
	}
}
