/*
 * Launches the game's Android screen: creation publishes the activity as AndroidHelper._context,
 * then starts Umeng, WeChat, TapTap and the ads; resume and pause report the session to Umeng and
 * tell TapAntiAddiction the player entered or left the game.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.belvotix.helper.WechatUtil;
import com.obnenor.ad.ADHelper;
import com.obnenor.tap.TapAntiAddiction;
import com.obnenor.tap.TapHelper;
import com.obnenor.utils.AndroidHelper;
import com.obnenor.utils.UmengUtil;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidHelper._context = this;
        UmengUtil.initUmeng();
        WechatUtil.init(this);
        TapHelper.init(this);
        ADHelper.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengUtil.onResume();
        TapAntiAddiction.enterGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.onPause();
        TapAntiAddiction.leaveGame();
    }
}
