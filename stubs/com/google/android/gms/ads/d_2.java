/*
 * Stand-in for an AdMob banner size, under the name the app calls it; g is the banner size.
 */
package com.google.android.gms.ads;

public class d_2 {

	public static final d_2 g = new d_2(50);

	final int heightDp;

	private d_2(int heightDp){
		this.heightDp = heightDp;
	}
}
