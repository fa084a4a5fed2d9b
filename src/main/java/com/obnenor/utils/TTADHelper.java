/*
 * Drives banner and full-screen video ads through the ad SDK, using static state that all methods
 * share. init must run first: it stores the activity and, once the SDK reports success, creates
 * the shared ad loader and preloads one full-screen ad. The banner is loaded and rendered on the
 * first showBanner call, then only switched between visible and invisible. Each full-screen ad is
 * shown at most once; showing clears it and closing preloads the next, so showInterstitial returns
 * false and starts a load when nothing is ready.
 */
package com.obnenor.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TTADHelper {
    /**
     * Stays null until the SDK init callback succeeds; both load methods return without requesting
     * anything while it is null.
     */
    private static TTAdNative mTTAdNative;
    /**
     * Activity passed to init, used to create the loader, host the banner container and show the
     * full-screen ad, so init must run before any of these.
     */
    private static Activity s_context;

    public static void init(Activity activity)
    {
        s_context = activity;
        NLSCommon.log("ttad_version:"+ TTAdSdk.getAdManager().getSDKVersion());
        TTAdSdk.init(activity,
                new TTAdConfig.Builder()
                        .appId("YOUR_TT_APP_ID")
                        .useTextureView(true) //使用TextureView控件播放视频
                        .appName(AppUtils.getAppName(activity))
                        .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(false)
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)//是否支持多进程
                        .asyncInit(true)//是否异步初始化sdk
                        .build(), new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        NLSCommon.log("TTAdSdk init Complete");
                        // The loader is created only here, so ad calls made before init succeeds
                        // do nothing.
                        mTTAdNative = TTAdSdk.getAdManager().createAdNative(s_context);
                        // Preloads so that the first showInterstitial call can already find an ad
                        // ready.
                        loadInterstitialAD();
                    }

                    // On failure the loader stays null, so banner and full-screen loading remain
                    // disabled.
                    @Override
                    public void fail(int code, String msg) {
                    }
                });
    }

    /**
     * Stays null until a banner loads; initBanner requests only while it is null, and showBanner
     * uses it to choose between loading and showing.
     */
    static TTNativeExpressAd mBannerAD;
    public static void initBanner()
    {
        // Skips the request until the SDK is initialised and once a banner is held.
        if(mBannerAD == null && mTTAdNative != null) {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_BANNER_CODE_ID")
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(320,50)
                    .build();

            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String msg) {
                    NLSCommon.log("onError:" + code + " message:" + msg);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    NLSCommon.log("banner count:" + list.size());
                    // An empty list leaves mBannerAD null, so the next showBanner call retries the
                    // load.
                    if(list.size() > 0) {
                        mBannerAD = list.get(0);
                        // Sets the rotation interval to 30 * 1000 = 30000.
                        mBannerAD.setSlideIntervalTime(30 * 1000);
                        NLSCommon.log("bindAdListener");
                        mBannerAD.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                //广告点击回调
                                NLSCommon.log("banner 广告被点击");
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                //广告展示回调
                                NLSCommon.log("banner 广告展示");
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                //广告渲染失败回调
                                NLSCommon.log("banner: onRenderFail" + msg + " code:" + code);
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                //广告渲染成功回调
                                NLSCommon.log("banner 渲染成功");
                                // Wraps the banner in a full-screen RelativeLayout with bottom
                                // gravity laid over the activity content, so it sits at the bottom
                                // without changing the existing layout; a new container is added
                                // on every successful render.
                                RelativeLayout rv = new RelativeLayout(s_context);
                                rv.setGravity(Gravity.BOTTOM);
                                s_context.addContentView(rv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                rv.addView(view);
                            }
                        });
                        // The view is attached only from onRenderSuccess, so nothing is shown if
                        // rendering fails.
                        mBannerAD.render();
                    }
                }
            });
        }
    }

    public static void showBanner()
    {
        if(mBannerAD == null)
        {
            // The first call only starts loading; the banner appears later, when rendering
            // succeeds.
            initBanner();
        }
        else {
            mBannerAD.getExpressAdView().setVisibility(View.VISIBLE);
        }
    }

    public static void hideBanner()
    {
        if(mBannerAD != null)
        {
            // INVISIBLE hides the banner but keeps its space in the container.
            mBannerAD.getExpressAdView().setVisibility(View.INVISIBLE);
        }
    }

    private static TTFullScreenVideoAd mttFullVideoAd;
    public static void loadInterstitialAD()
    {
        // Cleared first so a stale ad is never shown while a new one loads, even when the load is
        // skipped.
        mttFullVideoAd = null;
        // SDK may not have finished initializing yet
        if(mTTAdNative == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULLSCREEN_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(500, 500)
                .setOrientation(TTAdConstant.HORIZONTAL)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                NLSCommon.log("loadFullScreenVideoAd onError:" + code + " msg:" + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                NLSCommon.log("loadFullScreenVideoAd onFullScreenVideoAdLoad:");
                // Stored before binding because bindFullScreenADInterListener reads this field
                // directly.
                mttFullVideoAd = ttFullScreenVideoAd;
                bindFullScreenADInterListener();
            }

            @Override
            public void onFullScreenVideoCached() {
                NLSCommon.log("loadFullScreenVideoAd onFullScreenVideoCached:");
            }
        });
    }

    /**
     * Requires mttFullVideoAd to be non-null, as it is dereferenced without a check.
     */
    static void bindFullScreenADInterListener()
    {
        //设置广告互动监听回调
        mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                NLSCommon.log("FullScreenVideoAdInteractionListener onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                NLSCommon.log("FullScreenVideoAdInteractionListener onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                NLSCommon.log("FullScreenVideoAdInteractionListener onAdClose");
                // Tells the rest of the app the ad closed, then preloads the next ad for a later
                // showInterstitial.
                AndroidHelper.fullpageADClose();
                loadInterstitialAD();
            }

            @Override
            public void onVideoComplete() {
                NLSCommon.log("FullScreenVideoAdInteractionListener onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                NLSCommon.log("FullScreenVideoAdInteractionListener onSkippedVideo");
            }
        });
    }

    public static boolean showInterstitial()
    {
        if(mttFullVideoAd != null) {
            mttFullVideoAd.showFullScreenVideoAd(s_context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Cleared so the same ad is never shown twice; the replacement is loaded when this one
            // closes.
            mttFullVideoAd = null;
            return true;
        }
        else {
            // With nothing ready, a load starts and the caller gets false, so a later call can
            // succeed.
            loadInterstitialAD();
            return false;
        }
    }
}
