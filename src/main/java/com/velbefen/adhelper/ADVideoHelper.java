/*
 * Handles one rewarded video placement. `init` creates the ad, installs a listener, and starts
 * loading. `show` plays the video when it is ready; otherwise it reloads and fails at once. The
 * listener sets a flag when the reward is granted. On close it reports `onFinished` if the flag is
 * set and `onSkipped` if not. A playback failure before any reward reports `onFailed`. The
 * callback and the reward flag are static and shared between `show` and the listener events.
 */
package com.velbefen.adhelper;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

class ADVideoHelper {

    static boolean _inited = false;
    /**
     * Set by `onReward` and read on failure and on close. It is reset on close so that one
     * viewing's outcome does not carry over to the next.
     */
    static boolean _rewarded = false;
    static Activity _context;
    static ATRewardVideoAd mRewardVideoAd;
    static ADVideoCallback _videoCallback;

    public static void init(Activity context) {
        if(_inited){
            return;
        }
        _inited = true;

        _context = context;

        mRewardVideoAd = new ATRewardVideoAd(_context, "YOUR_REWARDED_PLACEMENT_ID");
        
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onReward(ATAdInfo atAdInfo) {
                ADLog.log("ATRewardVideoListener onReward");
                _rewarded = true;
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                ADLog.log("ATRewardVideoListener onRewardedVideoAdPlayStart");
                // Starts loading the next video as soon as playback begins.
                mRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                ADLog.log("ATRewardVideoListener onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                ADLog.log("ATRewardVideoListener onRewardedVideoAdPlayFailed");
                if(_videoCallback != null) {
                    // If the reward was already granted, a playback failure reports nothing and
                    // keeps the callback, so the later close event can still report `onFinished`.
                    if(!_rewarded) {
                        _videoCallback.onFailed();
                        _videoCallback = null;
                    }
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                ADLog.log("ATRewardVideoListener onRewardedVideoAdClosed");
                if(_videoCallback != null) {
                    if(_rewarded) {
                        _videoCallback.onFinished();
                    }
                    else {
                        _videoCallback.onSkipped();
                    }
                    _videoCallback = null;
                }
                // Reset even when no callback is stored, so every new viewing starts unrewarded.
                _rewarded = false;
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                ADLog.log("ATRewardVideoListener onRewardedVideoAdLoaded");
            }

            

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                ADLog.log("ATRewardVideoListener onRewardedVideoAdFailed code:" + adError.getCode() + " msg:" + adError.getFullErrorInfo());

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }
        });

        // Load rewarded ad
        mRewardVideoAd.load();

    }

    /**
     * Mirrors the interstitial `show`: `cb` gets `onFailed` at once before `init` or when no ad is
     * ready, and otherwise it is stored for the listener to finish.
     */
    public static void show(ADVideoCallback cb) {
        if(!_inited) {
            cb.onFailed();
            return;
        }
        if(mRewardVideoAd.isAdReady() == true) {
            _videoCallback = cb;
            ADLog.log("AD ready");
            // Builds a show config with no options set, so the SDK's defaults apply.
            ATShowConfig showConfig = new ATShowConfig.Builder().build();
            mRewardVideoAd.show(_context, showConfig);
        } else {
            ADLog.log("AD not ready");
            mRewardVideoAd.load();
            cb.onFailed();
        }
    }

    public static boolean isReady() {
        // Returns false before `init`, because the ad object is still null then.
        return mRewardVideoAd != null && mRewardVideoAd.isAdReady();
    }

}
