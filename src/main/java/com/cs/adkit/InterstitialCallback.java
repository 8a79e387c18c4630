/*
 * Told when an interstitial closes; AdManager calls it at once, showing nothing.
 */
package com.cs.adkit;

public interface InterstitialCallback {
	void onAdDismissed();
}
