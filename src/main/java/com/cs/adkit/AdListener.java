/*
 * Ad event callbacks that BannerAd hands on to AdManager's listener.
 */
package com.cs.adkit;

public interface AdListener {
	void onAdShown(AdListener sender);
	void onAdClosed();
	void onAdLoaded();
}
