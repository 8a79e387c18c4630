package com.cs.adkit;

import android.view.View;

/**
 * An ad that a container shows: its view, and the lifecycle calls that reach it.
 */
public interface Ad {
	View getView();
	void start();
	void pause();
	void resume();
	void destroy();
}
