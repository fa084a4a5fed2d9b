/*
 * Drives a second ad SDK for a bottom banner and for full-screen interstitials, using static state
 * tied to the Activity passed to init. init starts the SDK and creates and loads the interstitial,
 * so it must run before showBanner or showInterstitial. showBanner builds a full-screen overlay
 * and the banner view once and reuses them; removeBanner only hides the banner.
 * isInterstitialADLoaded tracks interstitial readiness: the receive callback sets it, showing
 * clears it, and each close reloads.
 */
package com.obnenor.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.obnenor.utils.AndroidHelper;
import com.obnenor.utils.NLSCommon;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class GDTHelper {
    public static Activity context;
    private static RelativeLayout layout;
    private static UnifiedBannerView gdtBanner;
    private static boolean isBannerReady;
    private static UnifiedInterstitialAD interstitialAD;
    private static boolean isInterstitialADLoaded;
    private static int showBannerTimes;

    public static void init(Activity ctx) {
        context = ctx;
        GDTAdSdk.init(context, "YOUR_GDT_APP_ID");
        initInterstitialAD();
    }

    /**
     * Rounds to the nearest pixel. At density 2.0, 320 dip gives 320*2+0.5 = 640.5, cast to 640.
     * At density 1.5, 50 dip gives 75.5, cast to 75.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static void showBanner() {

        // The overlay fills the Activity's content area above existing views. It is added only
        // once, so repeated calls don't stack layouts.
        if (layout == null) {
            layout = new RelativeLayout(context);
            context.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (gdtBanner == null) {

            UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {

                @Override
                public void onNoAD(AdError error) {
                    NLSCommon.log("GDT_BANNER onNoAD code:" + error.getErrorCode() + " msg:" + error.getErrorMsg());
                    isBannerReady = false;
                }

                @Override
                public void onADReceive() {
                    NLSCommon.log("GDT_BANNER onADReceive");
                    isBannerReady = true;
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClosed() {
                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADLeftApplication() {

                }

            };
            gdtBanner = new UnifiedBannerView(context, "YOUR_GDT_BANNER_ID", bannerListener);


            // Reserves a 320x50 dip slot pinned to the bottom centre of the overlay.
            // setRefresh(30) turns on the view's own periodic refresh.
            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(dip2px(context, 320), dip2px(context, 50));
            rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            rllp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layout.addView(gdtBanner, rllp);
            gdtBanner.setRefresh(30);

        }

        // The listener sets isBannerReady, so a load is requested on the first show and again
        // after onNoAD. A banner already received is just made visible.
        if (!isBannerReady) {
            gdtBanner.loadAD();
        }
        gdtBanner.setVisibility(View.VISIBLE);

    }

    public static void removeBanner() {
        if (gdtBanner != null) {
            // Hides the banner rather than detaching it, so the view and its loaded ad stay in
            // place for the next showBanner.
            gdtBanner.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Width is the screen width and height is width/6.4. For example, 1080 px wide gives
     * round(168.75) = 169 px.
     */
    private static FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {

        Point screenSize = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

    private static void initInterstitialAD() {

        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onADReceive() {
                NLSCommon.log("GDT_FULLPAGE onADReceive");
                // This is the only place readiness is set; render and cache callbacks do nothing,
                // so a received ad counts as showable.
                isInterstitialADLoaded = true;
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                NLSCommon.log("GDT_FULLPAGE onADClosed");
                // Each close requests the next ad and tells AndroidHelper the full-page ad has
                // ended, as CSJADHelper's onAdClose does.
                loadInterstitial();
                AndroidHelper.fullpageADClose();
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError error) {
                NLSCommon.log("GDT_FULLPAGE onNoAD code:" + error.getErrorCode() + " msg:" + error.getErrorMsg());
            }
        };
        interstitialAD = new UnifiedInterstitialAD(context, "YOUR_GDT_INTERSTITIAL_ID", interstitialADListener);
        loadInterstitial();
    }

    static void loadInterstitial() {
        NLSCommon.log("GDT_FULLPAGE loadInterstitial");
        // Uses the single UnifiedInterstitialAD created in initInterstitialAD, so it requires init
        // to have run.
        interstitialAD.loadFullScreenAD();
    }

    public static boolean showInterstitial() {
        if (isInterstitialADLoaded) {
            interstitialAD.showFullScreenAD(context);
            // Cleared right after showing, so a second call before the next onADReceive returns
            // false and triggers a load instead.
            isInterstitialADLoaded = false;
            return true;
        } else {
            loadInterstitial();
            return false;
        }

    }
}
