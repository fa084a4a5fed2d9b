/*
 * Wraps a full-screen video ad SDK for interstitials. init configures the SDK and starts it
 * asynchronously, and its success callback creates the loader and preloads the first ad.
 * loadInterstitial drops the held ad and requests a new one; the cached callback stores it, sets
 * mIsLoaded and attaches the interaction listener. showInterstitial plays the held ad and then
 * drops it, and closing the ad notifies AndroidHelper and loads the next one. onCreateApplication
 * must run first, because the config and the SDK both use _application.
 */
package com.obnenor.ad;

import android.app.Activity;
import android.app.Application;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obnenor.utils.AndroidHelper;
import com.obnenor.utils.AppUtils;
import com.obnenor.utils.NLSCommon;

public class CSJADHelper {
    static Application _application;
    /**
     * Set only in the init success callback. Until then loadInterstitial returns early and
     * showInterstitial returns false, so mTTAdNative is never used while it is still null.
     */
    static boolean _initSuccess;
    private static Activity s_context;
    private static TTAdNative mTTAdNative;
    private static TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Set once a cached ad is stored and cleared at the start of each load. showInterstitial nulls
     * mttFullVideoAd instead of clearing this flag, so it checks both values.
     */
    static boolean mIsLoaded;

    public static void onCreateApplication(Application application) {
        _application = application;
    }

    /**
     * 配置穿山甲参数
     */
    public static void init(Activity context) {
        s_context = context;
        TTAdConfig config = new TTAdConfig.Builder()
                .appId("YOUR_CSJ_APP_ID")
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(AppUtils.getAppName(_application))
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程
                .asyncInit(true)
                .build();
        // Init runs asynchronously, and only this callback enables loading. A failure just logs
        // and leaves _initSuccess false, so every show call keeps returning false.
        TTAdSdk.init(_application, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                NLSCommon.log("TTAdSdk initSuccess");
                _initSuccess = true;
                mTTAdNative = TTAdSdk.getAdManager().createAdNative(_application);
                loadInterstitial();
                //权限申请
                TTAdSdk.getAdManager().requestPermissionIfNecessary(s_context);
            }

            @Override
            public void fail(int code, String msg) {
                NLSCommon.log("TTAdSdk.init fail code:" + code + " mes:" + msg);
            }
        });
    }

    static void loadInterstitial() {
        if (!_initSuccess)
            return;
        NLSCommon.log("csjad loadInterstitial");
        // The previous ad is dropped before the request, so showInterstitial reports false until
        // the new ad's cached callback fires.
        mttFullVideoAd = null;
        mIsLoaded = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_CODE_ID")
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();


        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                NLSCommon.log("csjad loadFullScreenVideoAd onError:" + code + " msg:" + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                NLSCommon.log("csjad loadFullScreenVideoAd onFullScreenVideoAdLoad:");
            }

            @Override
            public void onFullScreenVideoCached() {
                NLSCommon.log("csjad loadFullScreenVideoAd onFullScreenVideoCached:");
            }

            // Only this overload stores the ad, once its video is cached, so a later show does not
            // wait on the download. Load errors only log, which leaves no ad held until the next
            // load.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                NLSCommon.log("csjad loadFullScreenVideoAd onFullScreenVideoCached_2:");
                mttFullVideoAd = ad;
                mIsLoaded = true;
                setInterstitialListener();
            }
        });
    }

    static void setInterstitialListener() {
        mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                NLSCommon.log("csjad FullScreenVideoAdInteractionListener onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                NLSCommon.log("csjad FullScreenVideoAdInteractionListener onAdVideoBarClick");
            }

            // Closing is the event that starts the next load, so each shown ad is replaced after
            // the user dismisses it.
            @Override
            public void onAdClose() {
                NLSCommon.log("csjad FullScreenVideoAdInteractionListener onAdClose");
                AndroidHelper.fullpageADClose();
                loadInterstitial();
            }

            @Override
            public void onVideoComplete() {
                NLSCommon.log("csjad FullScreenVideoAdInteractionListener onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                NLSCommon.log("csjad FullScreenVideoAdInteractionListener onSkippedVideo");
            }
        });
    }

    public static boolean showInterstitial() {
        if (!_initSuccess)
            return false;
        if (mttFullVideoAd != null && mIsLoaded) {
            mttFullVideoAd.showFullScreenVideoAd(s_context,
                    TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Nulled right after showing so the same ad object is never shown twice; the next ad
            // comes from the reload in onAdClose.
            mttFullVideoAd = null;
            return true;
        } else {
            // With no ready ad, a new request starts, and returning false lets ADHelper fall back
            // to the other helper.
            loadInterstitial();
            return false;
        }
    }
}
