// Stand-in for the CSJ ad SDK (an ad service, not rebuilt): every load fills, answering on the main looper as the SDK
// does once the video is cached. Each load is logged (tag "CSJ").
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdNative {
    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        Log.i("CSJ", "load " + adSlot.codeId);
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }
}
