/*
 * Hosts a banner ad inside a RelativeLayout and drives it through the AdLifecycle calls. The
 * current ad and the layout are static, so every instance shares them: a show from one instance
 * replaces the ad that the others pause, resume or destroy. Show places the ad's view at the edge
 * given by alignRule, swaps out any existing ad view, then notifies the sender and starts the ad.
 */
package com.cs.ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.cs.adkit.Ad;
import com.cs.adkit.AdListener;

import java.util.List;
import java.util.Vector;

public class BannerAdContainer implements AdLifecycle{
	
	public static Ad   	   adView		  	   = null;
	protected static RelativeLayout	  container		   = null;
	protected Activity	   		 	  activity         = null;
	protected AdControl 		 controller;	
	private   List<View>			  views			   = null;
	
	public BannerAdContainer(Activity mainActivity){
		activity = mainActivity;
		views = new Vector<View>();
	}
	
	public void setController(AdControl controller){
		 this.controller = controller;
	}
	
	@Override
	public void stop() {
		
	}
	
	@Override
	public void pause(){
		if(adView != null)
			adView.pause();
	}
	
	@Override
	public void resume(){
	 	if(adView != null)
	 		adView.resume();
	 	if(container != null)
	 		container.bringToFront();
	}
	
	@Override
	public void destroy(){
		if(adView != null)
		   adView.destroy();
		if(container != null)
			container.removeAllViews();
	}
	
	@Override
	public void show(Ad ad, AdListener sender, Object dataContext, int alignRule) {				
		boolean hasAdView = false;
		// With no container nothing happens here: the ad is not stored, the sender is not notified
		// and the ad is not started.
		if(container != null){		
			adView 	  =  ad;
			LayoutParams lp = new LayoutParams(
					LayoutParams.MATCH_PARENT,
				    LayoutParams.WRAP_CONTENT);
			
			// The rule pins the full-width view inside the layout;
			// RelativeLayout.ALIGN_PARENT_BOTTOM, as SpyglassActivity passes, puts it at the
			// bottom edge.
			lp.addRule(alignRule);
			View v = ad.getView();
			if(v != null){
				v.setLayoutParams(lp);
				v.setId(ResourceIds.ViewIds.adbaner_view);
				// Replace an ad view that is already in the container
				for(int i = 0 ; i < container.getChildCount(); i++){
					// Matches by class name, so any child whose class name contains AdView counts,
					// and only the first match is removed.
					if(container.getChildAt(i).getClass().toString().contains("AdView")){
						hasAdView = true;
						container.removeViewAt(i);
						break;
					}
				}
			    container.addView(v);
			    v.bringToFront();
			}		
				
			// Runs even when the ad returned no view, so the sender is told the ad is shown.
			sender.onAdShown(sender);
			adView.start();
		}	
	}
	
	public RelativeLayout getContainer(){
		return container;
	}
}
