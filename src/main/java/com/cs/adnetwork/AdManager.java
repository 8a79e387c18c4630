package com.cs.adnetwork;

import android.app.Activity;
import android.util.Log;

import com.cs.adkit.AdListener;
import com.cs.adkit.BannerAd;
import com.cs.adkit.InterstitialCallback;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;

/**
 * The ad networks' entry point. No network can be had here, so a banner is the AdView stand-in
 * for its AdMob unit, and an interstitial has nothing to show and is dismissed at once.
 */
public class AdManager {

	private static final AdManager instance = new AdManager();
	private AdListener listener = null;

	public static AdManager getInstance(){
		return instance;
	}

	public BannerAd createBanner(Activity activity,
								 String admobUnitId,
								 String facebookUnitId,
								 AdSize admobSize,
								 com.facebook.ads.AdSize facebookSize){
		return new BannerAd(new AdView(activity, admobSize, admobUnitId));
	}

	public void setListener(AdListener listener){
		this.listener = listener;
	}

	public AdListener getListener(){
		return listener;
	}

	public void showAdmobInterstitial(Activity activity, String unitId, InterstitialCallback callback){
		showInterstitial(unitId, callback);
	}

	public void showFacebookInterstitial(Activity activity, String unitId, InterstitialCallback callback){
		showInterstitial(unitId, callback);
	}

	private void showInterstitial(String unitId, InterstitialCallback callback){
		Log.i("AdManager", "interstitial " + unitId + ": nothing to show");
		callback.onAdDismissed();
	}
}
