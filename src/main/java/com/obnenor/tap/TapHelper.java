/*
 * Starts the account and analytics SDKs with the app's client settings, then initialises
 * TapAntiAddiction and TapEvent, so init must run before login or any event. login reuses the
 * current user or opens the platform login. Either way it ties analytics to the user id and starts
 * the anti-addiction check.
 */
package com.obnenor.tap;

import android.app.Activity;

import com.obnenor.utils.ObneNorConstant;
import com.obnenor.utils.NLSCommon;
import com.tapsdk.bootstrap.Callback;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.bootstrap.account.TDSUser;
import com.tapsdk.bootstrap.exceptions.TapError;
import com.tds.common.entities.TapConfig;
import com.tds.common.entities.TapDBConfig;
import com.tds.tapdb.sdk.TapDB;

public class TapHelper {
    static Activity _activity;

    public static void init(Activity activity) {
        _activity = activity;
        // Analytics is enabled and labelled with a fixed channel in this config before it is
        // passed to the bootstrap setup.
        TapDBConfig tapDBConfig = new TapDBConfig();
        tapDBConfig.setEnable(true);
        tapDBConfig.setChannel("TapTap");
        TapBootstrap.init(activity, new TapConfig.Builder()
                .withAppContext(activity)
                .withClientId(ObneNorConstant.TAP_CLIENT_ID)
                .withClientToken(ObneNorConstant.TAP_CLIENT_TOKEN)
                .withServerUrl(ObneNorConstant.TAP_SERVER_URL)
                .withRegionType(0)
                .withTapDBConfig(tapDBConfig)
                .build());
        TapAntiAddiction.init(activity);
        TapEvent.init();
    }

    public static void login() {
        // A failed login only logs. The anti-addiction startup does not run, so the player stays
        // unchecked until login is called again.
        if (TDSUser.currentUser() == null) {
            NLSCommon.log("TAP 未登录...");
            TDSUser.loginWithTapTap(_activity, new Callback<TDSUser>() {
                @Override
                public void onSuccess(TDSUser user) {
                    NLSCommon.log("taplogin succeed to login with Taptap.");
                    TapDB.setUser(user.getObjectId());
                    TapAntiAddiction.startWithTapLogin();
                }

                @Override
                public void onFail(TapError error) {
                    NLSCommon.log("taplogin error:" + error.getMessage());
                }
            }, "public_profile");
        }else {
            NLSCommon.log("taplogin 已登录...");
            TapDB.setUser(TDSUser.currentUser().getObjectId());
            TapAntiAddiction.startWithTapLogin();
        }
    }

    public static boolean isLoggedIn(){
        return TDSUser.currentUser()!=null;
    }
}
