/*
 * Draws a bitmap stretched into a given rectangle and tests whether a point falls inside the
 * rectangle it was last drawn into. The two flags act separately: enabled gates drawing only, and
 * visible gates hit testing only.
 */
package com.cs.ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class BitmapSprite {
	    private Bitmap bitmap;
	    private boolean visible = true;
	    private boolean enabled = true;
	    private Rect bounds;
	    
	    public BitmapSprite(Bitmap bitmap) {
	        this.bitmap = bitmap;
	    }	
	    
	    /**
		 * @return the visible
		 */
		public boolean isVisible() {
			return visible;
		}

		/**
		 * @param visible the visible to set
		 */
		public void setVisible(boolean visible) {
			this.visible = visible;
		}
		
	    public void draw(Canvas canvas, Rect rect) {
	        // Bounds are stored before the enabled check, so a disabled sprite is still hit-tested
	        // against this rect.
	        bounds = rect;
	        if(canvas != null && isEnabled()){
	        	if(bitmap != null) {
	        		canvas.drawBitmap(bitmap, null, rect, null);
	        	 }
	        }
	    }
        
	   public void setBitmap(Bitmap bitmap){	   
		   this.bitmap = bitmap;
	   }
	    
	    public boolean hitTest(float x, float y) {
	      // False until draw has run once. Edges are excluded: with bounds 0,0,100,50 the point
	      // 0,25 misses and 50,25 hits.
	      return bounds != null && isVisible() &&
	  			  		x > bounds.left && x < bounds.right &&
	  			  		y > bounds.top && y < bounds.bottom;
	    }
	    
	   public int getHeight(){
		   // A sprite with no bitmap reports zero size.
		   return (bitmap != null)? bitmap.getHeight() : 0;
	   }
	   
	   public int getWidth(){
		   return (bitmap != null)? bitmap.getWidth() : 0;
	   }

	   /**
	    * @return the enabled
	    */
	   public boolean isEnabled() {
		   return enabled;
	   }

	   /**
	    * @param enabled the enabled to set
	    */
	   public void setEnabled(boolean enabled) {
		   this.enabled = enabled;
	   }
	    
}
