/*
 * The container is kept in a field of its own as well as being passed to AdController as the ad
 * handler. setup must run before setView, and setView must run before setActive or any zoom call,
 * because those use lensView without a null check.
 */
package com.cs.viewer.ui;

import android.app.Activity;
import android.widget.SeekBar;

import com.cs.ads.AdConfig;
import com.cs.ads.AdController;
import com.cs.settings.Settings;
import com.cs.viewer.callbacks.ContainerBehavior;
import com.cs.viewer.callbacks.ZoomListener;

/**
 * Builds the screen in its container, holds the lens view and passes zoom levels to it.
 */
public class ViewController extends AdController implements ZoomListener {

	private final ContainerBehavior behavior;
	private LensView lensView = null;

	public ViewController(Activity activity,
						  ContainerBehavior behavior,
						  AdConfig config,
						  Settings settings){
		super(activity, behavior, config);
		this.behavior = behavior;
	}

	public void setup(){
		behavior.createScreen();
	}

	public void setView(LensView view){
		lensView = view;
		behavior.setView(view);
	}

	public void setActive(boolean active){
		lensView.setActivated(active);
	}

	/**
	 * Releases the banner and the screen.
	 */
	public void release(){
		// destroy is AdController's, and it reaches the container as the ad handler.
		destroy();
	}

	@Override
	public void onZoomChanged(SeekBar seekBar, int level){
		// Both the changing and the committed level go straight to the lens, so the view follows
		// the gesture live.
		lensView.setZoomLevel(level);
	}

	@Override
	public void onZoomCommitted(SeekBar seekBar, int level){
		lensView.setZoomLevel(level);
	}
}
