package com.cs.ads;

import android.view.View;

/**
 * What an ad controller handles beside ad events: clicks on the views it controls.
 */
public interface AdControl {
	void onClick(View v);
}
