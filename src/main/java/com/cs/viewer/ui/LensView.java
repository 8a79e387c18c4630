/*
 * setCenterImage and setZoomLevel only store state and invalidate, and onDraw rebuilds the frame
 * around the view's centre on every draw. A centre image must be set before the first draw, since
 * onDraw reads the sprite without a null check.
 */
package com.cs.viewer.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.cs.ads.BitmapSprite;
import com.cs.viewer.callbacks.ZoomListener;

/**
 * Draws its centre image fitted to the view at zoom level 0, and magnified up to four times as
 * the level rises to 100.
 */
public class LensView extends View {

	private BitmapSprite sprite = null;
	private int level = 0;
	private final Rect frame = new Rect();

	public LensView(Context context, ZoomListener zoomListener){
		super(context);
	}

	public void setCenterImage(int drawableId){
		sprite = new BitmapSprite(BitmapFactory.decodeResource(getResources(), drawableId));
		invalidate();
	}

	public void setZoomLevel(int level){
		this.level = level;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas){
		// The fit factor is the smaller of the width and height ratios, times 1 + 3·level/100. A
		// 400x200 image in a 1280x800 view fits at min(3.2, 4) = 3.2; level 50 makes that 8.
		float scale = Math.min((float) getWidth() / sprite.getWidth(), (float) getHeight() / sprite.getHeight())
				* (1 + level * 3 / 100f);
		int halfWidth  = Math.round(sprite.getWidth() * scale / 2);
		int halfHeight = Math.round(sprite.getHeight() * scale / 2);
		// The frame keeps the view's centre, so at high levels it spreads past the view's edges on
		// every side.
		frame.set(getWidth() / 2 - halfWidth, getHeight() / 2 - halfHeight,
				  getWidth() / 2 + halfWidth, getHeight() / 2 + halfHeight);
		sprite.draw(canvas, frame);
	}
}
