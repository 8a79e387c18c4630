/*
 * Empty interface; AdController only checks a config for null before forwarding a show.
 */
package com.cs.ads;

public interface AdConfig {
}
