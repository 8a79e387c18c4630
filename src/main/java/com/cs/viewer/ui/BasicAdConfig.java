package com.cs.viewer.ui;

import android.content.Context;

import com.cs.ads.AdConfig;

/**
 * Keeps the string ids of the splash and interstitial ad units.
 */
public class BasicAdConfig implements AdConfig {

	private int splashAdId;
	private int interstitialAdId;

	public BasicAdConfig(Context context){
	}

	public void setSplashAdId(int splashAdId){
		this.splashAdId = splashAdId;
	}

	public void setInterstitialAdId(int interstitialAdId){
		this.interstitialAdId = interstitialAdId;
	}
}
