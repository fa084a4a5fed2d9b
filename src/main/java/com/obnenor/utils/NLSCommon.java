/*
 * Writes debug messages to Android's log under one shared tag.
 */
package com.obnenor.utils;

import android.util.Log;

public class NLSCommon {
    static final String TAG = "obnenor";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
