/*
 * enable stores true under "option" followed by the number, so option 3 becomes "option3" in the
 * default SharedPreferences; apply writes it asynchronously.
 */
package com.cs.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's numbered options, kept in its SharedPreferences.
 */
public class Settings {

	private final SharedPreferences preferences;

	public Settings(Context context){
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public void enable(int option){
		preferences.edit().putBoolean("option" + option, true).apply();
	}
}
