/*
 * Stand-in for AdMob's banner view: no ad network can be had, so it is a plain solid bar of
 * banner height with the word "Ad", and it writes its lifecycle calls to Android's log.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	private final String adUnitId;

	public AdView(Context context, AdSize size, String adUnitId){
		super(context);
		this.adUnitId = adUnitId;
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(0x55, 0x55, 0x55));
		setHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
	}

	public void pause(){
		Log.i("AdView", "pause " + adUnitId);
	}

	public void resume(){
		Log.i("AdView", "resume " + adUnitId);
	}

	public void destroy(){
		Log.i("AdView", "destroy " + adUnitId);
	}
}
