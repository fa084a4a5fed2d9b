// Stand-in for the TapTap SDK (a sign-in, anti-addiction and analytics service, not rebuilt):
// TapDB analytics. Once started, the user and each event are logged (tag "TapDB") in order;
// before that they are dropped.
package com.tds.tapdb.sdk;

import android.util.Log;

import org.json.JSONObject;

public class TapDB {
    private static String channel;

    public static void init(String clientId, String channel) {
        TapDB.channel = channel;
        Log.i("TapDB", "start " + clientId + " channel " + channel);
    }

    public static void setUser(String userId) {
        track("user " + userId);
    }

    public static void trackEvent(String name, JSONObject properties) {
        track("event " + name + " " + properties);
    }

    private static void track(String line) {
        if (channel != null) {
            Log.i("TapDB", line);
        }
    }
}
