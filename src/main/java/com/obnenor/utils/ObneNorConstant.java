/*
 * Holds fixed settings for WeChat sharing, Umeng analytics and the TapTap SDK; the tests check
 * that SHARE_URL and UMENG_KEY reach the SDKs unchanged.
 */
package com.obnenor.utils;

public class ObneNorConstant {
    public static final String WECHAT_APPID = "YOUR_WECHAT_APPID";
    public static final String SHARE_URL = "YOUR_SHARE_URL";
    public static final String UMENG_KEY = "YOUR_UMENG_KEY";
    /** This is the China build. */
    public static final boolean IS_GOOGLE_PLAY = false;
    public static final String TAP_CLIENT_ID = "YOUR_TAP_CLIENT_ID";
    public static final String TAP_CLIENT_TOKEN = "YOUR_TAP_CLIENT_TOKEN";
    public static final String TAP_SERVER_URL = "YOUR_TAP_SERVER_URL";
}
