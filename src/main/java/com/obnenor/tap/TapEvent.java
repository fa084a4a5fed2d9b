/*
 * Sends named analytics events with empty properties and a '#' prefix on the name, and drops every
 * event until init has been called.
 */
package com.obnenor.tap;

import com.tds.tapdb.sdk.TapDB;

import org.json.JSONObject;

public class TapEvent {
    private static boolean _inited;

    public static void init() {
        _inited = true;
    }

    public static void event(String name) {
        if (!_inited)
            return;
        JSONObject properties = new JSONObject();
        TapDB.trackEvent("#" + name, properties);
    }
}
