/*
 * Puts a single 320x50 dp banner ad at the bottom center of a full-screen overlay on an activity,
 * and shows or hides it. `init` must run first: it creates the ad view, sizes it, wraps it in an
 * invisible RelativeLayout overlay added to the activity, and attaches a listener that only logs
 * events. `showBanner` requests an ad and reveals the overlay, and `hideBanner` only hides it. All
 * state is static, so every caller shares the one banner view and overlay.
 */
package com.velbefen.adhelper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ADBannerHelper {

    static final String TAG = "BANNER";

    /**
     * Guards `init`, so a repeated call returns without building a second view or a second overlay
     * on the activity.
     */
    static boolean _inited = false;
    static ATBannerView mBannerView;
    static Activity _context;
    static RelativeLayout _bannerLayout;

    public static void init(Activity context) {
        if(_inited) {
            return;
        }
        _inited = true;
        _context = context;

        mBannerView = new ATBannerView(_context);
        mBannerView.setPlacementId("YOUR_BANNER_PLACEMENT_ID");
        // These are pixel sizes for the current screen density. For example, at density 2.0 the
        // banner is 640x100 px.
        int width = dip2px(_context,320);
        int height = dip2px(_context,50);
        // The SDK gets the same pixel size as the layout params below, under the keys key_width
        // and key_height.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        mBannerView.setLocalExtra(localMap);

        _bannerLayout = new RelativeLayout(_context);
        // The overlay fills the window with MATCH_PARENT, so the RelativeLayout rules below can
        // anchor the banner to the bottom of the activity's screen.
        _context.addContentView(_bannerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Banner sits at the bottom center of a full-screen overlay
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        _bannerLayout.addView(mBannerView, params);
        // The overlay starts hidden and stays hidden until `showBanner` is called.
        _bannerLayout.setVisibility(View.INVISIBLE);

        setListener();
    }

    static void setListener(){
        if(mBannerView != null) {
            mBannerView.setBannerAdListener(
                    new ATBannerListener() {
                        @Override
                        public void onBannerLoaded() {
                            ADLog.log(TAG, "onBannerLoaded");
                        }

                        @Override
                        public void onBannerFailed(AdError adError) {
                            ADLog.log(TAG, "onBannerFailed code:" + adError.getCode() + " desc:" + adError.getDesc());
                        }

                        @Override
                        public void onBannerClicked(ATAdInfo entity) {
                            ADLog.log(TAG, "onBannerClicked");
                        }

                        @Override
                        public void onBannerShow(ATAdInfo entity) {
                            ADLog.log(TAG, "onBannerShow");
                        }

                        @Override
                        public void onBannerClose(ATAdInfo entity) {
                            ADLog.log(TAG, "onBannerClose");
                        }

                        @Override
                        public void onBannerAutoRefreshed(ATAdInfo entity) {
                            ADLog.log(TAG, "onBannerAutoRefreshed:" + entity.getNetworkName());
                        }

                        @Override
                        public void onBannerAutoRefreshFail(AdError adError) {
                            ADLog.log(TAG, "onBannerAutoRefreshFail code:" + adError.getCode() + " desc:" + adError.getDesc());
                        }
                    }
            );
        }
    }

    /**
     * Each call asks for a new ad and then makes the overlay visible at once, without waiting for
     * the load to finish. Load results are only logged, so they never change visibility. Before
     * `init`, both fields are null and the call does nothing.
     */
    static void showBanner(){
        if(mBannerView != null) {
            mBannerView.loadAd();
        }
        if(_bannerLayout != null) {
            _bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only hides the overlay. The ad view stays attached, and the next `showBanner` loads again.
     */
    static void hideBanner() {
        if(_bannerLayout != null) {
            _bannerLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 50 dp at density
     * 0.75 gives 37.5 + 0.5 = 38.0, which is 38 px.
     */
    static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
