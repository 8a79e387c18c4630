/*
 * Stand-in for Google Analytics' GoogleAnalytics (no registry here serves the library). It makes
 * trackers that write their hits to Android's log instead of sending them to Google.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private final Logger logger = new Logger();

	public static GoogleAnalytics getInstance(Context context){
		return new GoogleAnalytics();
	}

	public Logger getLogger(){
		return logger;
	}

	public Tracker newTracker(String trackingId){
		return new Tracker(trackingId);
	}

	public static class Logger {
		private int logLevel;

		public void setLogLevel(int logLevel){
			this.logLevel = logLevel;
		}
	}
}
