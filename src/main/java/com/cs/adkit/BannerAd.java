package com.cs.adkit;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cs.adnetwork.AdManager;
import com.google.android.gms.ads.AdView;

/**
 * A network's banner. It loads on its first start only, and hands its events on to AdManager's
 * listener.
 */
public class BannerAd implements Ad, AdListener {

	private final AdView view;
	private boolean started = false;

	public BannerAd(AdView view){
		this.view = view;
	}

	@Override
	public View getView(){
		return view;
	}

	@Override
	public void start(){
		if(!started){
			started = true;
			// The load is told from the main thread later, never from inside start.
			new Handler(Looper.getMainLooper()).post(this::onAdLoaded);
		}
	}

	@Override
	public void pause(){
		view.pause();
	}

	@Override
	public void resume(){
		view.resume();
	}

	@Override
	public void destroy(){
		view.destroy();
	}

	@Override
	public void onAdShown(AdListener sender){
		AdManager.getInstance().getListener().onAdShown(sender);
	}

	@Override
	public void onAdClosed(){
		AdManager.getInstance().getListener().onAdClosed();
	}

	@Override
	public void onAdLoaded(){
		AdManager.getInstance().getListener().onAdLoaded();
	}
}
