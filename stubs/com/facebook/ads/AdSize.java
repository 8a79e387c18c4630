/*
 * Stand-in for Facebook Audience Network's banner sizes (no registry here serves the SDK).
 */
package com.facebook.ads;

public enum AdSize {
	BANNER_HEIGHT_50
}
