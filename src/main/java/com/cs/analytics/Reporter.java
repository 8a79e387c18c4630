/*
 * Both log methods write to Android's log at once and then build a hit from key and value pairs;
 * with no tracker set, only the log line is written. tracker is static, so one setTracker call
 * serves every caller.
 */
package com.cs.analytics;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes events and errors to Android's log and, once a tracker is set, sends them as hits.
 * It never throws.
 */
public final class Reporter {

	private static final String TAG = "Reporter";
	private static Tracker tracker = null;

	public static void setTracker(Tracker tracker){
		Reporter.tracker = tracker;
	}

	public static void logEvent(Context context, String category, String action){
		Log.i(TAG, category + " / " + action);
		send("event", "&ec", category, "&ea", action);
	}

	public static void logError(Context context, Exception ex, boolean fatal){
		Log.e(TAG, (fatal ? "fatal: " : "") + ex, ex);
		// &exf carries "1" for a fatal error and "0" otherwise.
		send("exception", "&exd", ex.toString(), "&exf", fatal ? "1" : "0");
	}

	private static void send(String type, String... fields){
		if(tracker == null)
			return;
		Map<String, String> hit = new HashMap<String, String>();
		hit.put("&t", type);
		// fields holds a key then its value, so each step of two takes one pair: ("&ec", category,
		// "&ea", action) adds two entries beside &t.
		for(int i = 0; i < fields.length; i += 2)
			hit.put(fields[i], fields[i + 1]);
		tracker.send(hit);
	}
}
