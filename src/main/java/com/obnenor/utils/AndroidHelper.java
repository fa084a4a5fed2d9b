package com.obnenor.utils;

import android.app.Activity;

import org.cocos2dx.lib.GameNative;

/**
 * The bridge to the game: AppActivity sets _context, and each callback hands its event to the
 * game's native side.
 */
public class AndroidHelper {
    public static Activity _context;

    public static void antiAddictionComplete() {
        GameNative.onEvent("antiAddictionComplete");
    }

    public static void fullpageADShow() {
        GameNative.onEvent("fullpageADShow");
    }

    public static void fullpageADFail() {
        GameNative.onEvent("fullpageADFail");
    }

    public static void fullpageADClose() {
        GameNative.onEvent("fullpageADClose");
    }
}
