// Stand-in for the GDT ad SDK (an ad service, not rebuilt): every load fills, answering onADReceive on the main
// looper; a shown ad plays through, opened, exposed and closed. Loads and shows are logged
// (tag "GDT").
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        Log.i("GDT", "interstitial load " + posId);
        main.post(listener::onADReceive);
    }

    public void showFullScreenAD(Activity activity) {
        Log.i("GDT", "interstitial show " + posId);
        main.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }
}
