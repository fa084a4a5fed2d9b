/*
 * Checks that WXEntryActivity finishes itself when WeChat returns to it after a share, whether the
 * share succeeded or was cancelled, and stays open when the intent carries no WeChat response.
 */
package com.velbefen.royale.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.cocos2dx.cpp.AppRun;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WXEntryActivityTest extends AppRun {
    /** The intent WeChat opens the screen with after a share. */
    private static Intent response(int errCode) {
        // Builds the extras WeChat's reply carries: the response bundle, the message content, the
        // SDK version, the sending package, and _mmessage_checksum from a.a over those same three
        // values.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendreq?appid=YOUR_WECHAT_APPID";
        int sdkVersion = 0x28000000;
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm"));
    }

    private static boolean closes(Intent intent) {
        // setup() takes the activity through its startup lifecycle, after which isFinishing()
        // shows whether it called finish.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing();
    }

    @Test
    public void closesOnWeChatsResponseWhateverItsCode() throws Exception {
        assertTrue(closes(response(BaseResp.ErrCode.ERR_OK)));
        assertTrue(closes(response(BaseResp.ErrCode.ERR_USER_CANCEL)));
        assertFalse(closes(new Intent()));
    }
}
