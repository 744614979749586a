/*
 * Loads the Roboto Regular typeface from the app's assets on the first request and hands that same
 * Typeface to every later caller.
 */
package com.renritix.main;

import android.content.Context;
import android.graphics.Typeface;

/**
 * One shared instance per process holds the app's typefaces, loaded once from its assets.
 */
public class FontsSingleton {

	private static FontsSingleton mFontsSingleton;

	private Typeface faceRobotoRegular;

	public static FontsSingleton getInstance(Context context) {
		if (mFontsSingleton == null) {
			// Only the first caller's context is used for loading; contexts passed on later calls
			// are ignored.
			mFontsSingleton = new FontsSingleton(context);
		}
		return mFontsSingleton;
	}

	private FontsSingleton(Context context) {
		faceRobotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
	}

	public Typeface getFaceRobotoRegular() {
		return faceRobotoRegular;
	}
}
