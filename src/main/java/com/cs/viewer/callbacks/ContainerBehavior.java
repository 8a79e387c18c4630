package com.cs.viewer.callbacks;

import android.view.View;

import com.cs.ads.AdLifecycle;

/**
 * An ad handler that also holds the screen: it creates the screen's layout and puts the content
 * view in it.
 */
public interface ContainerBehavior extends AdLifecycle {
	void createScreen();
	void setView(View view);
}
