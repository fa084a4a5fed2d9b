// Stand-in for the TapTap SDK (a sign-in, anti-addiction and analytics service, not rebuilt):
// TapTap login makes the player a new user with a generated object id, answered on the main
// looper; currentUser() is that user, or null before any login.
package com.tapsdk.bootstrap.account;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tapsdk.bootstrap.Callback;

import java.util.UUID;

public class TDSUser {
    private static TDSUser current;
    private final String objectId;

    private TDSUser(String objectId) {
        this.objectId = objectId;
    }

    public static TDSUser currentUser() {
        return current;
    }

    public String getObjectId() {
        return objectId;
    }

    public static void loginWithTapTap(Activity activity, Callback<TDSUser> callback, String... permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            current = new TDSUser(UUID.randomUUID().toString().replace("-", ""));
            Log.i("TapTap", "login " + current.objectId);
            callback.onSuccess(current);
        });
    }
}
