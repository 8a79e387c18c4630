/*
 * Operations an ad host provides; AdController forwards its show and lifecycle calls here.
 */
package com.cs.ads;

import com.cs.adkit.Ad;
import com.cs.adkit.AdListener;

public interface AdLifecycle { 
	     void   show(Ad ad, AdListener sender, Object dataContext, int alignRule);
     	 void   pause();
		 void   resume();
		 void   destroy();
		 void   stop(); 
}
