/*
 * Base for the Robolectric tests: start() launches the manifest's launcher activity, idle() runs
 * whatever the SDKs posted to the main looper, and logs() reads Android log messages by tag. After
 * each test clearState() deletes Umeng's folder and resets the static fields of the listed
 * classes, so singletons, flags and event lists start empty in the next test.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;


import com.belvotix.helper.WechatUtil;
import com.obnenor.ad.ADHelper;
import com.obnenor.ad.CSJADHelper;
import com.obnenor.ad.GDTHelper;
import com.obnenor.tap.TapAntiAddiction;
import com.obnenor.tap.TapEvent;
import com.obnenor.tap.TapHelper;
import com.obnenor.utils.AndroidHelper;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.bootstrap.account.TDSUser;
import com.tds.tapdb.sdk.TapDB;

import org.cocos2dx.lib.GameNative;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as Android does: the manifest's launcher activity, started through its
 * lifecycle. The classes' static state outlives a test in Robolectric, so it is cleared after
 * each one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    /**
     * Only these classes are reset; a class holding static state that is not listed keeps its
     * values into the next test.
     */
    private static final Class<?>[] STATEFUL = {AndroidHelper.class, WechatUtil.class, ADHelper.class,
            CSJADHelper.class, GDTHelper.class, TapHelper.class, TapAntiAddiction.class, TapEvent.class,
            GameNative.class, TapBootstrap.class, TapDB.class, TDSUser.class, AntiAddictionUIKit.class};

    protected AppActivity start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Taking the launch intent from the package manager makes the tests follow the manifest;
        // asSubclass throws if the launcher is not an AppActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends AppActivity> activity =
                Class.forName(launch.getComponent().getClassName()).asSubclass(AppActivity.class);
        // setup() runs create, start and resume, so both onCreate's SDK setup and onResume's
        // enterGame happen before the test continues.
        return Robolectric.buildActivity(activity, launch).setup().get();
    }

    protected static void idle() {
        // Runs the tasks due now on the main looper, including ones they post, such as ad load
        // answers and the show, complete and close callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Keeps only the message text, in logged order, so tests compare plain strings.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Plays the WeChat app: its package, signed as the WeChat SDK checks. */
    protected static void installWeChat() throws Exception {
        // Takes the signature the WeChat SDK expects from its private field, so the installed
        // package passes the SDK's check without the value appearing in the tests.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Where Umeng keeps its store: a fixed path outside the project. */
    protected static File umengFolder() {
        return new File("/data/data/" + RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Children are deleted before their folder because File.delete fails on a non-empty directory;
     * a missing or plain file lists null and is deleted directly.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @After
    public void clearState() throws Exception {
        // Removes Umeng's database and preferences so the next test begins with no session or
        // stored events.
        delete(umengFolder());
        for (Class<?> type : STATEFUL) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Only static, non-synthetic fields are reset.
                if (!Modifier.isStatic(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                // Final fields cannot be reassigned, so only those holding a List are emptied in
                // place; other final fields keep their values.
                if (Modifier.isFinal(modifiers)) {
                    if (field.get(null) instanceof List) {
                        ((List<?>) field.get(null)).clear();
                    }
                } else if (field.getType() == boolean.class) {
                    // Primitive booleans and ints get false and 0; any other field is set to null.
                    field.setBoolean(null, false);
                } else if (field.getType() == int.class) {
                    field.setInt(null, 0);
                } else {
                    field.set(null, null);
                }
            }
        }
        // Overrides the false the loop just wrote: _leaveGame starts each test as true.
        Field leaveGame = TapAntiAddiction.class.getDeclaredField("_leaveGame");
        leaveGame.setAccessible(true);
        leaveGame.setBoolean(null, true);
    }
}
