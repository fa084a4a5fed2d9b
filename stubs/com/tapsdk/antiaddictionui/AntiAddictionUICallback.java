// Stand-in for the TapTap SDK (a sign-in, anti-addiction and analytics service, not rebuilt).
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> extras);
}
