/*
 * Checks WechatUtil's sharing against an installed WeChat package: each test starts the app,
 * writes a screenshot into the cache, shares it, then rebuilds the request from the next activity
 * started and checks its scene, content and thumbnail.
 */
package com.belvotix.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obnenor.utils.ObneNorConstant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.AppRun;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

public class WechatUtilTest extends AppRun {
    /**
     * Writes a blank 300 by 200 PNG at full quality, so the shared image's width (300) differs
     * from the thumbnail's (150) and the assertions can tell the two apart.
     */
    private static String screenshot(AppActivity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The request that reached the WeChat app. */
    private static SendMessageToWX.Req sent() {
        // Consumes one started intent per call, so two shares in one test each read back their own
        // request; the intent must target WeChat's package.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req(intent.getExtras());
        // Every share must carry a 150 by 150 thumbnail, whatever the size of the source
        // screenshot.
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        assertEquals(150, thumb.getWidth());
        assertEquals(150, thumb.getHeight());
        return req;
    }

    @Test
    public void shareWebPageSendsThePageToAChatOrTheTimeline() throws Exception {
        installWeChat();
        String screenshot = screenshot(start());
        // true sends to a chat (WXSceneSession); the false call below sends to the timeline
        // instead.
        WechatUtil.shareWebPage("Beat my score", screenshot, true);
        SendMessageToWX.Req chat = sent();
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals("Beat my score", chat.message.title);
        assertEquals(ObneNorConstant.SHARE_URL, ((WXWebpageObject) chat.message.mediaObject).webpageUrl);

        WechatUtil.shareWebPage("Beat my score", screenshot, false);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent().scene);
    }

    @Test
    public void sharePictureSendsTheScreenshot() throws Exception {
        installWeChat();
        WechatUtil.sharePicture(screenshot(start()), false);
        SendMessageToWX.Req req = sent();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // The full image keeps its size: decoded, its width is still 300, unlike the 150 of the
        // thumbnail checked in sent().
        byte[] image = ((WXImageObject) req.message.mediaObject).imageData;
        assertEquals(300, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
    }
}
