/*
 * Starts the launcher activity from the manifest and checks startup: MMTApplication is the
 * application, AndroidHelper holds the activity, WechatUtil has its API object, CSJ initialised
 * and reported success, a GDT fullpage ad was received, and TapDB's first line is its start on the
 * TapTap channel.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.belvotix.helper.WechatUtil;
import com.obnenor.utils.AndroidHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppActivityTest extends AppRun {
    @Test
    public void startsTheAppFromTheManifest() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MMTApplication);
        AppActivity activity = start();
        idle();
        assertSame(activity, AndroidHelper._context);
        assertNotNull(WechatUtil.mWXApi);
        assertTrue(logs("CSJ").contains("init YOUR_CSJ_APP_ID for Royale"));
        assertTrue(logs("obnenor").contains("TTAdSdk initSuccess"));
        assertTrue(logs("obnenor").contains("GDT_FULLPAGE onADReceive"));
        assertEquals("start YOUR_TAP_CLIENT_ID channel TapTap", logs("TapDB").get(0));
    }
}
