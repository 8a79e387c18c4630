/*
 * Forwards an activity's ad calls to an AdLifecycle handler. Show, pause, resume, stop and destroy
 * each reach the handler only when one was supplied. Any exception the handler raises is logged
 * through Reporter rather than thrown to the caller. Show also records the ad in currentAd, and
 * forwards only when a config was supplied too. enterFullscreen works on the activity's window
 * directly.
 */
package com.cs.ads;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cs.adkit.Ad;
import com.cs.adkit.AdListener;
import com.cs.analytics.Reporter;

public class AdController implements AdListener, AdControl {

	protected AdLifecycle		handler      		= null;
	protected AdConfig			config       		= null;
	protected Activity			activity			= null;
	protected int				maxWidth     		= 1024;
	protected int				maxHeight    		= 780;	
	protected Ad			currentAd			= null;
	
	public AdController(Activity activity,
						AdLifecycle handler,
						AdConfig config ){
		this.handler   = handler;
		this.config	   = config;
		this.activity = activity;
	}	
	
	@Override
	public void onClick( View v ){
		
	}
	
	public void enterFullscreen(){
		if(this.activity != null){
			// Android requires requestWindowFeature to run before the activity sets its content
			// view, and throws otherwise, so call this early.
			this.activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    this.activity.getWindow().setFlags(
								    		WindowManager.LayoutParams.FLAG_FULLSCREEN,
								    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	public void show(Ad ad,
					 AdListener sender,					 
					 Object dataContext,
					 int alignRule) {			
		try{
			// Recorded before the checks, so currentAd changes even when the handler is skipped or
			// throws.
			currentAd = ad;
			if (handler != null && config != null) {
				handler.show(ad, sender, dataContext, alignRule);
			}
		}catch(Exception ex){
			Reporter.logError(this.activity, ex, false);
		}
	}
		
	public void pause(){
		try{
			if(handler != null)
				handler.pause();
		}catch(Exception ex){
			Reporter.logError(this.activity, ex, false);
		}
	}
	public void resume(){
		try{
			if(handler != null)
				handler.resume();
		}catch(Exception ex){
			Reporter.logError(this.activity, ex, false);
		}
	}
	
	public void destroy(){
		try{
			if(handler != null)
				handler.destroy();
		}catch(Exception ex){
			Reporter.logError(this.activity, ex, false);
		}
	}
	
	public void stop(){
		try{
			if(handler != null)
				handler.stop();
		}catch(Exception ex){
			Reporter.logError(this.activity, ex, false);
		}	
	}
	
	@Override
	public void onAdShown( AdListener sender ) {	
	}
	
	@Override
	public void onAdClosed() {
		
	}

	@Override
	public void onAdLoaded() {
		
	}
}
