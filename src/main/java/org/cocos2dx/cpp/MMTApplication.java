/*
 * Application class that enables multidex before startup and then initialises the ad helper.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.obnenor.ad.ADHelper;
import com.obnenor.utils.NLSCommon;

public class MMTApplication extends Application {
	@Override 
	public void onCreate() { 
		super.onCreate();
		NLSCommon.log("MMTestApplication onCreate:" + this);
		ADHelper.onCreateApplication(this);
	} 
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installing here, before onCreate runs, makes classes in secondary dex files loadable by
		// the time ADHelper is called.
		MultiDex.install(base);
	}
}
