/*
 * Handles one interstitial ad placement. `init` creates the ad, installs a listener, and starts
 * the first load. `show` displays the ad if it is ready; otherwise it starts a new load and
 * reports failure at once. The callback passed to `show` is kept in a static field, and the
 * listener later uses it for `onShow`, then `onClose` or `onFailed`, clearing it after either.
 * Each time an ad is shown, another load starts so the next `show` can find one ready.
 */
package com.velbefen.adhelper;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

public class ADInterstitialHelper {


    static boolean _inited = false;
    static Activity _context;
    static ATInterstitial _interstitialAd;
    /**
     * Set only when an ad is actually displayed. It is cleared after `onClose` or `onFailed`, so
     * each caller gets one ending event.
     */
    static ADInterstitialCallback _intCallback;

    public static void init(Activity act) {
        if(_inited){
            return;
        }
        _inited = true;

        _context = act;

        _interstitialAd = new ATInterstitial(_context, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        _interstitialAd.setAdListener(
                new ATInterstitialListener() {
                    @Override
                    public void onInterstitialAdLoaded() {
                        ADLog.log("ATInterstitialListener onInterstitialAdLoaded");
                    }

                    @Override
                    public void onInterstitialAdLoadFail(AdError adError) {
                        ADLog.log("ATInterstitialListener onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                    }

                    @Override
                    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                        ADLog.log("ATInterstitialListener onInterstitialAdClicked");
                    }

                    @Override
                    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                        ADLog.log("ATInterstitialListener onInterstitialAdShow");
                        // Starts loading the next ad as soon as this one appears, so a later
                        // `show` is more likely to find it ready.
                        _interstitialAd.load();
                        if (_intCallback != null) {
                            _intCallback.onShow();
                        }
                    }

                    @Override
                    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                        ADLog.log("ATInterstitialListener onInterstitialAdClose");
                        if (_intCallback != null) {
                            _intCallback.onClose();
                            // Cleared so that events from later ads never reach a caller whose ad
                            // has already closed.
                            _intCallback = null;
                        }
                    }

                    @Override
                    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                        ADLog.log("ATInterstitialListener onInterstitialAdVideoStart");
                    }

                    @Override
                    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                        ADLog.log("ATInterstitialListener onInterstitialAdVideoEnd");
                    }

                    @Override
                    public void onInterstitialAdVideoError(AdError adError) {
                        ADLog.log("ATInterstitialListener onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                        if (_intCallback != null) {
                            _intCallback.onFailed();
                            _intCallback = null;
                        }
                    }
                }
        );

        // Load interstitial ad
        _interstitialAd.load();

    }

    /**
     * On the not-initialized path and the not-ready path, `cb.onFailed` is called right away, so
     * `cb` must not be null there. On the ready path, `cb` is only stored and the listener
     * notifies it later.
     */
    public static void show(ADInterstitialCallback cb) {
        if(!_inited) {
            cb.onFailed();
            return;
        }
        if(_interstitialAd.isAdReady() == true) {
            ADLog.log("IntAD ready");
            _intCallback = cb;
            _interstitialAd.show(_context);
        } else {
            ADLog.log("IntAD no ready");
            // Starts a load for next time but still fails this call at once. The caller gets
            // `onFailed` before `show` returns and can retry later.
            _interstitialAd.load();
            cb.onFailed();
        }
    }

    /**
     * Returns false before `init`, because the ad object is still null then.
     */
    public static boolean isReady() {
        return _interstitialAd != null && _interstitialAd.isAdReady();
    }
}
