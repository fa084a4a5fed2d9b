// Stand-in for the GDT ad SDK (an ad service, not rebuilt).
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onRenderSuccess();

    void onRenderFail();

    void onADReceive();

    void onADOpened();

    void onADLeftApplication();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onVideoCached();

    void onNoAD(AdError error);
}
