/*
 * Extends the view controller so that each committed zoom first asks the ad manager for an
 * interstitial, then passes the zoom to the base class.
 */
package com.cs.spyglass;

import android.app.Activity;
import android.widget.SeekBar;

import com.cs.adkit.InterstitialCallback;
import com.cs.adnetwork.AdManager;
import com.cs.ads.AdConfig;
import com.cs.analytics.Reporter;
import com.cs.settings.Settings;
import com.cs.viewer.callbacks.ContainerBehavior;
import com.cs.viewer.ui.ViewController;

public class SeekBarAdController extends ViewController {
	
	   public SeekBarAdController(Activity activity, 
                                  	ContainerBehavior adContainerBehavior,
									AdConfig adConfig,
									Settings settings) {
		   super(activity, adContainerBehavior, adConfig, settings);
	    }
	
	   @Override
	   public void onZoomCommitted(SeekBar seekBar, int progress) {
		  try{
			 // The activity must implement InterstitialCallback. If the cast or the ad call
			 // throws, the base zoom handling below is skipped and the error is only logged.
			 AdManager.getInstance().showFacebookInterstitial(activity, activity.getString(R.string.inter_face), (InterstitialCallback)activity);
			 super.onZoomCommitted(seekBar, progress);
			 
	      }catch(Exception ex){
			 Reporter.logError(activity, ex, true);
		  }
	    }	   
}
