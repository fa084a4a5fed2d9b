package com.obnenor.utils;

import android.content.Context;

public class AppUtils {
    /**
     * The application's label from the manifest.
     */
    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
