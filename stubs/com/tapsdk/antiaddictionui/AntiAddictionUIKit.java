// Stand-in for the TapTap SDK (a sign-in, anti-addiction and analytics service, not rebuilt):
// the anti-addiction kit. startup answers 500 (the player may play) on the main looper;
// enterGame and leaveGame keep whether the player is in game. Each call is logged (tag
// "AntiAddiction").
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tapsdk.antiaddiction.Config;

import java.util.HashMap;

public class AntiAddictionUIKit {
    public static boolean inGame;
    private static AntiAddictionUICallback callback;

    public static void init(Activity activity, Config config, AntiAddictionUICallback uiCallback) {
        callback = uiCallback;
    }

    public static void startup(Activity activity, String userIdentifier, boolean useTapLogin) {
        Log.i("AntiAddiction", "startup " + userIdentifier);
        new Handler(Looper.getMainLooper()).post(() -> callback.onCallback(500, new HashMap<>()));
    }

    public static void enterGame() {
        Log.i("AntiAddiction", "enterGame");
        inGame = true;
    }

    public static void leaveGame() {
        Log.i("AntiAddiction", "leaveGame");
        inGame = false;
    }
}
