/*
 * Receives a broadcast carrying a referrer extra and logs it as an event. Any exception, including
 * one from a null intent, is reported rather than thrown.
 */
package com.cs.spyglass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cs.analytics.Reporter;

public class InstallReferrerReceiver extends BroadcastReceiver {
	@Override
    public void onReceive(Context context, Intent intent) {
         try{
        	String referrer = intent.getStringExtra("referrer");
     	    Reporter.logEvent(context, "Referrer: ", referrer);
         }catch(Exception ex){
        	 Reporter.logError(context, ex, true);
         }
	}
}
