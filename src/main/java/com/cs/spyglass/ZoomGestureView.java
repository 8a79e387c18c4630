/*
 * Turns pinch gestures on the lens view into a zoom level from 0 to 100. Each change is reported
 * to the zoom listener, and the level is committed when the pinch ends.
 */
package com.cs.spyglass;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.cs.viewer.callbacks.ZoomListener;
import com.cs.viewer.ui.LensView;

public class ZoomGestureView extends LensView implements  ScaleGestureDetector.OnScaleGestureListener{
	private ZoomListener  		zoomListener = null;
	protected ScaleGestureDetector 	   scaleDetector = null;     
    protected float 				  	  zoomLevel  = 0;
    
    
	public ZoomGestureView(Context context, ZoomListener zoomListener) {
		super(context, zoomListener);	
		this.zoomListener = zoomListener;		 
		this.scaleDetector = new ScaleGestureDetector(context, this);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev){
   	    	// The base view and the scale detector both see every event, and returning true keeps
   	    	// the gesture's later events coming.
   	    	super.onTouchEvent(ev);
   	    	scaleDetector.onTouchEvent(ev);
   	    	return true;
    }
	

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float factor  = detector.getScaleFactor();
		if(factor != 1){
			// The step scales with the factor itself, not its distance from 1. A factor of 1.1
			// adds 5.5 and 0.9 subtracts 4.5, so each event moves the level by about five before
			// it is clamped to 0..100.
			float delta = factor * 5;
			if(detector.getScaleFactor() < 1){
				  delta *= -1;
			}
			zoomLevel  += delta;
			zoomLevel	= Math.max(0, Math.min(zoomLevel, 100));
			// The listener gets the truncated level, so 37.9 is reported as 37.
			if(zoomListener != null)
				zoomListener.onZoomChanged(null, (int)zoomLevel);
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		 if(zoomListener != null)
		      zoomListener.onZoomCommitted(null, (int)zoomLevel);
	}

		
}
