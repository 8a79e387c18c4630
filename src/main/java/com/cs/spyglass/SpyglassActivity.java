/*
 * Main screen: builds the lens view, its ad controller and a bottom banner, then forwards the
 * activity lifecycle to the controller, reporting exceptions instead of throwing them. Setup runs
 * in onCreate and is repeated by rebuildAds, which restartAds wraps in an orientation change. A
 * failed onCreate and each onRestart release the old controller and rebuild through that path. The
 * options menu rates, shares or exits, and shows an interstitial before sharing.
 */
package com.cs.spyglass;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.cs.adkit.AdListener;
import com.cs.adkit.BannerAd;
import com.cs.adkit.InterstitialCallback;
import com.cs.adnetwork.AdManager;
import com.cs.ads.AdConfig;
import com.cs.ads.LaunchHelper;
import com.cs.analytics.Reporter;
import com.cs.settings.Settings;
import com.cs.viewer.ui.BasicAdConfig;
import com.cs.viewer.ui.LensView;
import com.cs.viewer.ui.ScreenContainer;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class SpyglassActivity extends Activity implements InterstitialCallback {

	private boolean        initialized; 
	private SeekBarAdController adController = null;
	private ScreenContainer 		 bannerContainer = null; 
	private BasicAdConfig adConfig     = null;
	String   title = null;
			
	@Override
    protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState); 
		try{
			// getApplication must return an AnalyticsApplication; a failed cast lands in the catch
			// below, which rebuilds the screen through restartAds.
			Tracker tracker = ((AnalyticsApplication) getApplication()).getTracker(AnalyticsApplication.TrackerType.APP_TRACKER);
		    
			tracker.setScreenName(this.getClass().getSimpleName());
		    tracker.send(new HitBuilders.ScreenViewBuilder().build());
		    
		    Reporter.setTracker(tracker);
		    
			initialized     = false;
			bannerContainer = new ScreenContainer(this);
			adConfig		= new BasicAdConfig(this);
			adConfig.setSplashAdId(R.string.splash_ad);
			adConfig.setInterstitialAdId(R.string.inter_ad);
			
			Settings     settings     = new Settings(this);
			settings.enable(1);
			settings.enable(3);
			
			adController = new SeekBarAdController(this, bannerContainer, adConfig,settings);
			adController.enterFullscreen();
			ZoomGestureView zoomView  = new ZoomGestureView(this, adController);
			
			zoomView.setCenterImage(R.drawable.lente1);			  					
		  	bannerContainer.setController(adController);
		  	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		  	adController.setup();		  					
		  	adController.setView(zoomView);	
		  	adController.setActive(false);
		  	loadBanner(adConfig, savedInstanceState);
		  	
		  	RelativeLayout container = bannerContainer.getContainer();		
		  	// Content is set only when the container exists; otherwise this method leaves the
		  	// window without a content view.
		  	if(container != null)
		  	  setContentView(container);
		  	LaunchHelper.onLaunch(this);
		  	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			initialized  = true;
		}catch(Exception ex){		
			Reporter.logError(this, ex, true);
			Reporter.logEvent(this, "onCreate1", (ex != null)? ex.getMessage() :"none");
			// Recovery releases any partly built controller, then rebuilds the ads and views. It
			// does not repeat the tracker, fullscreen, launch helper or keep-screen-on steps.
			try{
				if(adController != null){
					adController.release();
				}
				restartAds();
			}catch(Exception ex2){
				Reporter.logError(this, ex2, true);
				Reporter.logEvent(this, "onCreate2", (ex2 != null)? ex2.getMessage() :"none");
			}
		}
    }
	
	/**
	 * Recreates the container, config, controller and lens view with the same wiring as onCreate.
	 * This replaces the fields read by the lifecycle callbacks and the banner listener.
	 * initialized becomes true only when the container exists and was set as content.
	 */
	public void rebuildAds(){
		  initialized       = false;
		  bannerContainer   = new ScreenContainer(this );
		  adConfig			= new BasicAdConfig(this);
		  adConfig.setSplashAdId(R.string.splash_ad);
		  adConfig.setInterstitialAdId(R.string.inter_ad);
		  Settings             settings     = new Settings(this);
		  settings.enable(1);
		  settings.enable(3);
		  adController      = new SeekBarAdController(this, bannerContainer, adConfig,settings);
		  LensView  zoomView              = new ZoomGestureView(this, adController);		  		  
		  zoomView.setCenterImage(R.drawable.lente1);
		  bannerContainer.setController(adController);		  
		  adController.setup();
		  adController.setView(zoomView);					  
		  adController.setActive(false);
		  loadBanner(adConfig, null);
		  RelativeLayout container = bannerContainer.getContainer();
		  if(container != null){
			  setContentView(container);
			  initialized = true;
		  }
	}
	
	/**
	 * Pins sensor landscape for the rebuild, then releases the lock, so after a restart the
	 * orientation follows the device instead of staying landscape as onCreate left it.
	 */
	public void restartAds(){
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		rebuildAds();
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
   
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();	    
	    inflater.inflate(R.menu.menu_list, menu);
	    super.onCreateOptionsMenu(menu);
	    return true;
	}
	  
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		try{
			
			// Returns true for the three handled items and the superclass result for others. It
			// returns false if anything here throws.
			switch (item.getItemId()) {
				case R.id.rate:{
					// If no app can open the store link, the exception is caught here, so nothing
					// is logged and the item still returns true.
					try{
						 Reporter.logEvent(getBaseContext(),"Spyglass", "comments");
						 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=com.cs.spyglass&cntyTxt=214&equipID=SM-T210"));
						 startActivity(intent);
					}catch(ActivityNotFoundException anfe){
					}
				}
				break;
				case R.id.share:{
					// The interstitial is requested before the share chooser opens, with this
					// activity as its callback.
					AdManager.getInstance().showAdmobInterstitial(this,getString(R.string.inter_admob), this);
					Reporter.logEvent(getBaseContext(),"Spyglass", "share");
					Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");					
					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://www.samsungapps.com/appquery/appDetail.as?appId=com.cs.spyglass&cntyTxt=214&equipID=SM-T210");
					startActivity(Intent.createChooser(sharingIntent,"Share via"));
				}
				break;
				case R.id.exit:					
					Reporter.logEvent(getBaseContext(),"Spyglass", "exit");
					finish();
				break;
		        default:		
		        	result = super.onOptionsItemSelected(item);		        
			}
		}catch(Exception ex){
			Reporter.logError(this, ex, true);
			result = false;
		}
		
		return result; 
	}
  
	/**
	 * Builds one banner with an id for each of the two networks and asks the controller to show it
	 * twice. The first request is immediate, and another follows whenever the listener's
	 * onAdLoaded fires. Neither parameter is read here.
	 */
	public void loadBanner(AdConfig adConfig, Bundle savedInstanceState){		
		final BannerAd banner = AdManager.getInstance().createBanner(	this,
				getString(R.string.banner_admob),
				getString(R.string.banner_face),
				AdSize.BANNER,
				com.facebook.ads.AdSize.BANNER_HEIGHT_50);
		// The callback reads the adController field when it fires, so after rebuildAds it reaches the
		// new controller.
		AdListener bannerListener =
			new AdListener(){
 			@Override
			public void onAdLoaded() {
				// Aligned to the bottom of the container; the banner serves as both the ad and its
				// own sender, and AdSize.BANNER travels as the data context.
				adController.show(banner, banner, AdSize.BANNER, RelativeLayout.ALIGN_PARENT_BOTTOM);
			}
 			@Override
			public void onAdClosed() {
			}
 			@Override
			public void onAdShown(AdListener sender) {
		    }			
		};
		AdManager.getInstance().setListener(bannerListener);
		adController.show(banner, banner, AdSize.BANNER, RelativeLayout.ALIGN_PARENT_BOTTOM);

}	
	
	
	@Override
    public void onPause(){
		try{
			if(adController != null)
				adController.pause();
		}catch(Exception ex){
			Reporter.logError(this, ex, true);
		}
		super.onPause();
    }
	
	@Override
	public void onStop(){
		super.onStop();
		try{
			if(adController != null){
				adController.stop();
			}
		}catch(Exception ex){
			Reporter.logError(this, ex, true);
		}
	}
	
	@Override
    public void onResume(){
		super.onResume();
		try{
			if(adController != null)
				adController.resume();
		}catch(Exception ex){
			Reporter.logError(this, ex, true);
		}
    }
	
	/**
	 * Each return from the stopped state discards the controller and rebuilds every view and ad
	 * instead of reusing them. onResume, which Android calls after onRestart, then resumes the new
	 * controller.
	 */
	@Override
	public void onRestart(){
		super.onRestart();
		try{
		    if(adController != null)
		    	adController.release();
		    this.restartAds();
		}catch(Exception ex){
			Reporter.logError(this, ex, true);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onDestroy() {
		// The controller is destroyed before the superclass tears the activity down.
		try{
			if(adController != null)
				adController.destroy();
		}catch(Exception ex){
			Reporter.logError(this, ex, true);
		}
		super.onDestroy();
	}

	@Override
	public void onAdDismissed() {
	}
		
}
