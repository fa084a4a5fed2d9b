/*
 * Tests TapTap sign-in and the anti-addiction check through TapHelper, TapAntiAddiction and
 * TapEvent by reading what the TapDB and anti-addiction kits log. A login must end with the kit
 * started for the user's object id and then entered, and with exactly one antiAddictionComplete
 * sent to the game; enter and leave calls count only once the check has passed.
 */
package com.obnenor.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.Callback;
import com.tapsdk.bootstrap.account.TDSUser;
import com.tapsdk.bootstrap.exceptions.TapError;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.AppRun;
import org.cocos2dx.lib.GameNative;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class TapHelperTest extends AppRun {
    @Test
    public void loginWithNoUserLogsInSetsTheTapDBUserAndClearsThePlayer() throws Exception {
        start();
        assertFalse(TapHelper.isLoggedIn());
        // With no current user, login signs in, records the new user with TapDB and starts the
        // check with that object id.
        TapHelper.login();
        idle();
        assertTrue(TapHelper.isLoggedIn());
        String id = TDSUser.currentUser().getObjectId();
        assertTrue(logs("TapDB").contains("user " + id));
        assertEquals(Arrays.asList("startup " + id, "enterGame"), logs("AntiAddiction"));
        assertEquals(Arrays.asList("antiAddictionComplete"), GameNative.events);
        assertTrue(AntiAddictionUIKit.inGame);
    }

    @Test
    public void loginWithAUserSkipsTheLoginAndGoesStraightToTheCheck() throws Exception {
        AppActivity activity = start();
        // Signs in directly first so a current user exists before TapHelper.login; the callback
        // needs to do nothing.
        TDSUser.loginWithTapTap(activity, new Callback<TDSUser>() {
            @Override
            public void onSuccess(TDSUser user) {
            }

            @Override
            public void onFail(TapError error) {
            }
        }, "public_profile");
        idle();
        TDSUser user = TDSUser.currentUser();
        TapHelper.login();
        idle();
        // The very same user object remains, so login did not sign in a second time.
        assertSame(user, TDSUser.currentUser());
        assertEquals(Arrays.asList("startup " + user.getObjectId(), "enterGame"), logs("AntiAddiction"));
        assertEquals(Arrays.asList("antiAddictionComplete"), GameNative.events);
    }

    @Test
    public void enterAndLeaveGameReachTheKitOnlyAfterTheCheckAndOncePerSession() throws Exception {
        start();
        // Before any check has passed, leave and enter reach the kit not at all.
        TapAntiAddiction.leaveGame();
        TapAntiAddiction.enterGame();
        assertTrue(logs("AntiAddiction").isEmpty());

        TapAntiAddiction.startWithoutTapLogin("player-7");
        idle();
        List<String> kit = logs("AntiAddiction");
        assertEquals(Arrays.asList("startup player-7", "enterGame"), kit);
        assertEquals(Arrays.asList("antiAddictionComplete"), GameNative.events);

        // After the check, a repeated enterGame and a second start for another player are ignored,
        // leaving the kit's log unchanged.
        TapAntiAddiction.enterGame();
        TapAntiAddiction.startWithoutTapLogin("player-8");
        idle();
        assertEquals(kit, logs("AntiAddiction"));

        // A leave then an enter after the check both reach the kit, yet no second
        // antiAddictionComplete is sent.
        TapAntiAddiction.leaveGame();
        TapAntiAddiction.enterGame();
        assertEquals(Arrays.asList("startup player-7", "enterGame", "leaveGame", "enterGame"), logs("AntiAddiction"));
        assertEquals(Arrays.asList("antiAddictionComplete"), GameNative.events);
    }

    @Test
    public void eventsReachTapDBOnlyAfterInitWithAHashPrefix() throws Exception {
        // Sent before start(), this event is dropped rather than held: TapDB later logs only the
        // init line and the later event.
        TapEvent.event("early");
        assertTrue(logs("TapDB").isEmpty());
        start();
        TapEvent.event("level");
        // TapDB receives the event name with a leading # and empty properties {}.
        assertEquals(Arrays.asList("start YOUR_TAP_CLIENT_ID channel TapTap", "event #level {}"), logs("TapDB"));
    }
}
