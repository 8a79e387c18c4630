/*
 * onLaunch is meant to run once per app launch. It keeps two values in the default
 * SharedPreferences, a launch count and a never-ask flag, and the dialog's three buttons change
 * those same two values.
 */
package com.cs.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * Counts the app's launches and, from the third on, asks the user to rate the app until the user
 * rates it or declines.
 */
public class LaunchHelper {

	private static final String LAUNCHES  = "launches";
	private static final String NEVER_ASK = "never_ask";

	public static void onLaunch(final Activity activity){
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// getInt falls back to 0, so the first launch stores 1 and the dialog first appears when
		// the count reaches 3.
		int launches = preferences.getInt(LAUNCHES, 0) + 1;
		// The count is saved before the check, so launches that show no dialog still count.
		preferences.edit().putInt(LAUNCHES, launches).apply();
		if(launches < 3 || preferences.getBoolean(NEVER_ASK, false))
			return;
		// Remind puts the count back to 0, so the dialog returns on the third launch after it.
		// Rate and no-remind both set never-ask, so neither brings the dialog back.
		new AlertDialog.Builder(activity)
			.setTitle(ResourceIds.StringIds.app_name)
			.setMessage(ResourceIds.StringIds.rate_desc1)
			.setPositiveButton(ResourceIds.StringIds.rate, (dialog, which) -> {
				preferences.edit().putBoolean(NEVER_ASK, true).apply();
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
						"http://www.samsungapps.com/appquery/appDetail.as?appId=" + activity.getPackageName() + "&cntyTxt=214&equipID=SM-T210")));
			})
			.setNeutralButton(ResourceIds.StringIds.remind,
					(dialog, which) -> preferences.edit().putInt(LAUNCHES, 0).apply())
			.setNegativeButton(ResourceIds.StringIds.noremind,
					(dialog, which) -> preferences.edit().putBoolean(NEVER_ASK, true).apply())
			.show();
	}
}
