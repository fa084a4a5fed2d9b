/*
 * Runs an anti-addiction check for a player, then marks game sessions as entered or left. init
 * registers the SDK callback and must come before startup, which runs through startWithTapLogin or
 * startWithoutTapLogin after they store the player id. Callback code 500 sets _complete, enters
 * the game and notifies AndroidHelper. Code 9002 reopens the startup prompt while the check is
 * unfinished.
 */
package com.obnenor.tap;

import android.app.Activity;

import com.obnenor.utils.AndroidHelper;
import com.obnenor.utils.ObneNorConstant;
import com.obnenor.utils.NLSCommon;
import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.account.TDSUser;

import java.util.Map;

public class TapAntiAddiction {
    static Activity _activity;
    static boolean _complete;
    /**
     * Starts true so the first enterGame after completion goes through. enterGame clears it and
     * leaveGame sets it, so enterGame is sent only once per leave.
     */
    static boolean _leaveGame = true;
    static String _userIdentifier;

    public static void init(Activity activity) {
        _activity = activity;
        AntiAddictionUIKit.init(_activity, new Config.Builder().withClientId(ObneNorConstant.TAP_CLIENT_ID).enableTapLogin(false).showSwitchAccount(false).build(), new AntiAddictionUICallback() {
            @Override
            public void onCallback(int code, Map<String, Object> map) {
                NLSCommon.log("TapAntiAddiction onCallback code:"+code);
                if (code == 500) {
                    NLSCommon.log("TapAntiAddiction 玩家登录后判断当前玩家可以进行游戏");
                    _complete = true;
                    enterGame();
                    AndroidHelper.antiAddictionComplete();
                } else if (code == 9002) {
                    NLSCommon.log("TapAntiAddiction 未认证手动关掉窗口");
                    startup();
                }
            }
        });
    }

    public static void startWithTapLogin() {
        // Reads the current user's id, so this must follow a login; TapHelper.login calls it only
        // when a user exists.
        _userIdentifier = TDSUser.currentUser().getObjectId();
        startup();
    }

    public static void startWithoutTapLogin(String userIdentifier) {
        _userIdentifier = userIdentifier;
        startup();
    }

    private static void startup() {
        // Once _complete is true the prompt is not shown again, which also ends the 9002 reopen
        // path.
        if (!_complete) {
            AntiAddictionUIKit.startup(_activity, _userIdentifier, false);
        }
    }

    public static void enterGame() {
        if (_complete && _leaveGame) {
            NLSCommon.log("TapAntiAddiction enterGame");
            _leaveGame = false;
            AntiAddictionUIKit.enterGame();
        }
    }

    public static void leaveGame() {
        if (_complete) {
            NLSCommon.log("TapAntiAddiction leaveGame");
            _leaveGame = true;
            AntiAddictionUIKit.leaveGame();
        }
    }
}
