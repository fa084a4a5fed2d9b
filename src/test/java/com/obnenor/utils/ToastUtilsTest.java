/*
 * Checks that ToastUtils.showToast displays the given text, read back through Robolectric's
 * ShadowToast.
 */
package com.obnenor.utils;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.cpp.AppRun;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ToastUtilsTest extends AppRun {
    @Test
    public void showToastShowsItsMessage() throws Exception {
        ToastUtils.showToast(start(), "saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
