package com.cs.viewer.callbacks;

import android.widget.SeekBar;

/**
 * Told of a zoom level (0 to 100) while it changes and once it is committed. The SeekBar is null
 * when the level comes from a gesture.
 */
public interface ZoomListener {
	void onZoomChanged(SeekBar seekBar, int level);
	void onZoomCommitted(SeekBar seekBar, int level);
}
