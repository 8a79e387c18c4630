/*
 * Creates the RelativeLayout that BannerAdContainer fills and puts the content view into it.
 * container is a static field of BannerAdContainer, so each createScreen replaces the one screen
 * that every instance shares.
 */
package com.cs.viewer.ui;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.cs.ads.BannerAdContainer;
import com.cs.viewer.callbacks.ContainerBehavior;

public class ScreenContainer extends BannerAdContainer implements ContainerBehavior {

	public ScreenContainer(Activity activity){
		super(activity);
	}

	@Override
	public void createScreen(){
		// This must run before setView, which adds to this layout.
		container = new RelativeLayout(activity);
	}

	/**
	 * The view fills the screen, under the banner.
	 */
	@Override
	public void setView(View view){
		// Index 0 places the view first, so children added later, such as the banner, draw above
		// it.
		container.addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
