/*
 * Static helper for the GDT ad SDK that places a banner at the bottom of the activity and keeps
 * one interstitial loaded for display. init must run first: it stores the activity that every
 * later call uses and starts the first interstitial load. Banner and interstitial each count
 * consecutive failures and retry a few times on their own. The interstitial's readiness lives in
 * isFullpageADActive, which onADReceive sets and requestInterstitialAd clears. Reloads are posted
 * to the handler, which runs them on the thread that created it.
 */
package com.obnenor.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;

public class GDTUtil {

	public static String TAG = "obnenor_gdt";
	public static Activity context;
	public static BannerView gdtBanner;
	static boolean isInited = false;
	public static int loadFailedTimes = 0;
	private static int interstitialFailedtimes = 0;
	private static InterstitialAD interstitialAd;
	public static RelativeLayout layout;
	public static RelativeLayout splashLayout;
	private static SplashAD splashAD;
	public static boolean isFullpageADActive = false;
	private static boolean isRewardedFullpage = false;
	
	/**
	 * A Handler built without a Looper binds to the thread that first initialises this class;
	 * message 0 is the only case and reloads the interstitial there.
	 */
	public static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				interstitialAd.loadAD();
				break;
			
			}
		}
	};
	
	public static void init(Activity activity) {
		isInited = true;
		context = activity;
	
		initGDTInterstitial();
	}

	/**
	 * Rounds by adding 0.5 before truncating: 320 dp at density 2.0 gives 640.5, cast to 640.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static void showBanner() {

		// Without init the context is null, so nothing can be built.
		if (!isInited)
			return;
		// The overlay layout is added over the content once and reused for every later banner
		// call.
		if(layout==null){
			layout = new RelativeLayout(context);
			context.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		}
		// Only the first call builds and loads the banner; later calls just make it visible again.
		if (gdtBanner == null) {
			gdtBanner = new BannerView(context, ADSize.BANNER, ObneNorConstant.GDT_APPId, ObneNorConstant.GDT_BannerPosId);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(context, 320),dip2px(context, 50));
			// The banner is pinned bottom-centre at 320x50 dp.
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			layout.addView(gdtBanner, lp);
			// 设置广告轮播时间，单位为s
			gdtBanner.setRefresh(30);
			gdtBanner.setADListener(new AbstractBannerADListener() {

				@Override
				public void onNoAD(AdError error) {// 失败回调
					Log.d(TAG, "banner error:" + error.toString());

					loadFailedTimes++;
					// The first failure plus at most three reloads. onADReceiv resets the count.
					if (loadFailedTimes <= 3) {
						gdtBanner.loadAD();
					}

				}

				@Override
				public void onADReceiv() {// 请求Banner广告数据成功回调
					loadFailedTimes = 0;
					Log.d(TAG, "banner onADReceiv:");
					
				}
			});
			gdtBanner.loadAD();
		}
		gdtBanner.setVisibility(View.VISIBLE);

		
	}

	/**
	 * Hides rather than destroys, so the next showBanner reuses the loaded banner without
	 * reloading.
	 */
	public static void removeBanner() {
		if (!isInited)
			return;
		if (gdtBanner != null) {
			gdtBanner.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Needs context to be set, which init does before calling this.
	 */
	public static void initGDTInterstitial() {
		// Appid, id
		interstitialAd = new InterstitialAD(context, ObneNorConstant.GDT_APPId, ObneNorConstant.GDT_InterteristalPosId);
		
		interstitialAd.setADListener(new AbstractInterstitialADListener() {
		    @Override
		    public void onADOpened() {
		    	super.onADOpened();
		    	Log.d(TAG, "fullpage onADOpened:");
		        
		    }
		    
		    @Override
		    public void onADClicked() {
		        super.onADClicked();
		    	
		    	Log.d(TAG, "fullpage onADClicked:");
		        
		    }
		    
		    @Override
		    public void onADClosed() {
		        super.onADClosed();
		    	
		    	Log.d(TAG, "fullpage onADClosed:");
		        // The next ad is requested before the reward callback, so a fresh one starts
		        // loading whether or not this show was rewarded.
		        requestInterstitialAd();
		        if(isRewardedFullpage){
		        	AndroidHelper.videoADFinished();
		        }
		        
		    }
		    
		    @Override
		    public void onADReceive() {
		    	interstitialFailedtimes=0;
		    	isFullpageADActive = true;
		    	
		        Log.d(TAG, "fullpage onADReceive:");
		    }
		    
		    @Override
		    public void onNoAD(AdError error) {
		        Log.d(TAG, "fullpage onNoAD:"+error.toString());
		        interstitialFailedtimes++;
		        // The counter resets only in onADReceive, so after four straight failures
		        // automatic retries stop; a later showGDTInterstitialAd still requests, since
		        // requestInterstitialAd does not check the count.
		        if(interstitialFailedtimes<=3){
		        	requestInterstitialAd();
		        }
		    }
		});
		interstitialAd.loadAD();
	}

	/**
	 * When no ad is ready this only requests one; it is not shown on arrival, so the caller must
	 * call again.
	 */
	public static void showGDTInterstitialAd(boolean isVideoFullpage) {
		isRewardedFullpage=isVideoFullpage;
		if(isFullpageADActive){
			interstitialAd.show();
		}else{
			requestInterstitialAd();
		}
			
	}

	public static void requestInterstitialAd() {
		// Cleared at once so a show issued before the new ad arrives requests again instead of
		// showing the old one.
		isFullpageADActive = false;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1);
					// Posting sends the load back to the handler's thread instead of running it on
					// this worker thread; an exception here is swallowed and no load happens.
					handler.sendEmptyMessage(0);
				} catch (Exception e) {

				}
		}
		}).start();
	}

	public static void showSplashAD() {
	}

}
