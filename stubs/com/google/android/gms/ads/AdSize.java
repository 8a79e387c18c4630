/*
 * Stand-in for AdMob's banner sizes; BANNER is the standard banner.
 */
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp){
		this.heightDp = heightDp;
	}
}
