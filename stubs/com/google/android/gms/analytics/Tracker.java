/*
 * Stand-in for Google Analytics' Tracker: Google's servers can't be had, so send writes each hit,
 * with the tracking id and the screen name, to Android's log.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

	private final String trackingId;
	private String screenName;
	private boolean flag;

	Tracker(String trackingId){
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName){
		this.screenName = screenName;
	}

	/** Named as the app calls it; the flag is kept as given. */
	public void a(boolean flag){
		this.flag = flag;
	}

	public void send(Map<String, String> hit){
		Log.i("Tracker", "hit " + trackingId + " screen=" + screenName + " " + hit);
	}
}
