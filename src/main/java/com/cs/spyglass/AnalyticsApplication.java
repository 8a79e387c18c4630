/*
 * Keeps one lazily built analytics tracker for each TrackerType for the whole application.
 */
package com.cs.spyglass;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AnalyticsApplication extends Application {
	
	public enum TrackerType {
	    APP_TRACKER,
	    GLOBAL_TRACKER,
	    E_COMMERCE_TRACKER,
	}
	
	
	/**
	 * Synchronized so concurrent callers share one tracker per type. Only APP_TRACKER builds a
	 * tracker; any other type caches null, so later calls return null from the map without
	 * retrying.
	 */
	synchronized Tracker getTracker(TrackerType trackerId) {
	    if (!trackers.containsKey(trackerId)) {
	 
	      GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
	      Tracker t = null;
	      analytics.getLogger().setLogLevel(0);
	      switch (trackerId) {
	        case APP_TRACKER: 
	          t = analytics.newTracker(getString(R.string.ga_trackingId));
	          t.a(true);
	          break;
	        default:
	          break;
	      }
	      trackers.put(trackerId, t);
	    }
	    return trackers.get(trackerId);
	  }

	  HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();
}
