// Stand-in for the TapTap SDK (a sign-in, anti-addiction and analytics service, not rebuilt):
// keeps the config and starts TapDB when its TapDBConfig is enabled.
package com.tapsdk.bootstrap;

import android.app.Activity;

import com.tds.common.entities.TapConfig;
import com.tds.tapdb.sdk.TapDB;

public class TapBootstrap {
    public static TapConfig config;

    public static void init(Activity activity, TapConfig tapConfig) {
        config = tapConfig;
        if (tapConfig.tapDBConfig != null && tapConfig.tapDBConfig.isEnable()) {
            TapDB.init(tapConfig.clientId, tapConfig.tapDBConfig.getChannel());
        }
    }
}
