/*
 * Exercises ADHelper's banner and interstitials against the GDT and CSJ ad SDKs, which log every
 * load and show and answer on the main looper. The tests hold callbacks back until idle() runs the
 * looper, then count exact log lines and GameNative events to prove how many ads were built,
 * loaded and shown, and in what order the game heard about them.
 */
package com.obnenor.ad;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.AppRun;
import org.cocos2dx.lib.GameNative;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ADHelperTest extends AppRun {
    /**
     * Walks the view tree depth-first and collects each UnifiedBannerView; it does not look inside
     * a banner, even though the banner is itself a FrameLayout.
     */
    private static void banners(View view, List<UnifiedBannerView> found) {
        if (view instanceof UnifiedBannerView) {
            found.add((UnifiedBannerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                banners(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Counts exact message matches for a tag; for example two "interstitial load" lines mean the
     * load at startup plus one reload after a close.
     */
    private static int count(String tag, String message) {
        return Collections.frequency(logs(tag), message);
    }

    @Test
    public void bannerIsBuiltOnceAtTheBottomCentreAndReusedAfterRemove() throws Exception {
        AppActivity activity = start();
        ADHelper.showBanner(0);
        // Runs the posted load answer before the view tree is searched.
        idle();
        List<UnifiedBannerView> found = new ArrayList<>();
        banners(activity.getWindow().getDecorView(), found);
        assertEquals(1, found.size());
        UnifiedBannerView banner = found.get(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        float density = activity.getResources().getDisplayMetrics().density;
        // 320 by 50 dp converted to pixels, so at density 1.5 the banner must be 480 by 75.
        assertEquals(Math.round(320 * density), params.width);
        assertEquals(Math.round(50 * density), params.height);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_HORIZONTAL));
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Removing only hides the view; showing again makes the same view visible, so the whole
        // test logs exactly one banner load.
        ADHelper.removeBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        ADHelper.showBanner(0);
        idle();
        found.clear();
        banners(activity.getWindow().getDecorView(), found);
        assertEquals(Arrays.asList(banner), found);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, count("GDT", "banner load YOUR_GDT_BANNER_ID"));
    }

    @Test
    public void priorityPicksTheNetworkAndEachCloseReportsAndPreloads() throws Exception {
        start();
        idle();
        // With Tencent priority the GDT interstitial plays and the CSJ video does not;
        // fullpageADShow is sent at once, while fullpageADClose waits for the posted close that
        // idle() runs.
        ADHelper.showInterstitial(ADHelper.ADTYPE_TENCENT);
        assertEquals(1, count("GDT", "interstitial show YOUR_GDT_INTERSTITIAL_ID"));
        assertEquals(0, count("CSJ", "show GAME_GIFT_BONUS"));
        assertEquals(Arrays.asList("fullpageADShow"), GameNative.events);
        idle();
        assertEquals(Arrays.asList("fullpageADShow", "fullpageADClose"), GameNative.events);
        // One load at startup plus the preload made after the close.
        assertEquals(2, count("GDT", "interstitial load YOUR_GDT_INTERSTITIAL_ID"));

        // The ADMOB type takes the CSJ video here, so the GDT show count stays at one.
        ADHelper.showInterstitial(ADHelper.ADTYPE_ADMOB);
        assertEquals(1, count("CSJ", "show GAME_GIFT_BONUS"));
        assertEquals(1, count("GDT", "interstitial show YOUR_GDT_INTERSTITIAL_ID"));
        idle();
        assertEquals(Arrays.asList("fullpageADShow", "fullpageADClose", "fullpageADShow", "fullpageADClose"),
                GameNative.events);
        // Same pattern as GDT: the startup load plus a preload after the close.
        assertEquals(2, count("CSJ", "load YOUR_CSJ_CODE_ID"));
    }

    @Test
    public void eachCallFallsBackToTheOtherNetworkThenFailsAndNeverShowsAnAdTwice() throws Exception {
        start();
        idle();
        // No idle() between calls, so no reload can arrive: the first call uses GDT's ad, the
        // second falls back to CSJ's, and the third and fourth find neither ready and report
        // fullpageADFail.
        ADHelper.showInterstitial(ADHelper.ADTYPE_TENCENT);
        ADHelper.showInterstitial(ADHelper.ADTYPE_TENCENT);
        ADHelper.showInterstitial(ADHelper.ADTYPE_TENCENT);
        ADHelper.showInterstitial(ADHelper.ADTYPE_BYTEDANCE);
        assertEquals(1, count("GDT", "interstitial show YOUR_GDT_INTERSTITIAL_ID"));
        assertEquals(1, count("CSJ", "show GAME_GIFT_BONUS"));
        assertEquals(Arrays.asList("fullpageADShow", "fullpageADShow", "fullpageADFail", "fullpageADFail"),
                GameNative.events);
    }
}
