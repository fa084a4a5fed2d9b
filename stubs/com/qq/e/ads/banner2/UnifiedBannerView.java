// Stand-in for the GDT ad SDK (an ad service, not rebuilt): the banner is a real View; every load fills, answering
// onADReceive on the main looper. Each load is logged (tag "GDT").
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Log.i("GDT", "banner load " + posId);
        new Handler(Looper.getMainLooper()).post(listener::onADReceive);
    }

    public void setRefresh(int seconds) {
        // The stand-in's ad never changes, so there is nothing to refresh.
    }
}
