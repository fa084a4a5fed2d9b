/*
 * Routes the app's ad calls to two helpers, CSJADHelper and GDTHelper. onCreateApplication must
 * run before init, because CSJADHelper.init reads the stored Application. Banners go only to
 * GDTHelper. Interstitials try one helper, fall back to the other, and then report the outcome to
 * AndroidHelper.
 */
package com.obnenor.ad;

import android.app.Activity;
import android.app.Application;

import com.obnenor.utils.AndroidHelper;
import com.obnenor.utils.NLSCommon;

public class ADHelper {
    static final int ADTYPE_ADMOB = 0;
    static final int ADTYPE_TENCENT = 1;
    static final int ADTYPE_BYTEDANCE = 2;
    static Activity _context;

    public static void onCreateApplication(Application application) {
        CSJADHelper.onCreateApplication(application);
    }

    public static void init(Activity context) {
        _context = context;
        CSJADHelper.init(_context);
        GDTHelper.init(_context);
    }

    public static void showBanner(int priority)
    {
        GDTHelper.showBanner();
    }

    public static void removeBanner()
    {
        GDTHelper.removeBanner();
    }

    /**
     * When priority equals ADTYPE_TENCENT (1), GDTHelper is tried first; any other value, such as
     * 0 or 2, tries CSJADHelper first. A helper that has no ad ready starts its own reload, so a
     * later call may succeed; for CSJADHelper this happens only after its SDK init has succeeded.
     */
    public static void showInterstitial(int priority)
    {
        boolean ok = false;
        if (priority == ADTYPE_TENCENT) {
            ok = GDTHelper.showInterstitial();
            NLSCommon.log("SHOW_FP_1 GDT RESULT:" + ok);
            if (!ok) {
                ok = CSJADHelper.showInterstitial();
                NLSCommon.log("SHOW_FP_2 TT RESULT:" + ok);
            }
        } else {
            ok = CSJADHelper.showInterstitial();
            NLSCommon.log("SHOW_FP_1 TT RESULT:" + ok);
            if (!ok) {
                ok = GDTHelper.showInterstitial();
                NLSCommon.log("SHOW_FP_2 GDT RESULT:" + ok);
            }
        }
        if (ok) {
            AndroidHelper.fullpageADShow();
        } else {
            AndroidHelper.fullpageADFail();
        }
    }
}
