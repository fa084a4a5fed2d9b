/*
 * Checks that Umeng starts with the configured key on the China channel and that an event logged
 * before onPause is stored in Umeng's SQLite database under the current session id. Umeng writes
 * off the main thread, so the test polls its preferences and database before asserting.
 */
package com.obnenor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.umeng.analytics.AnalyticsConfig;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.AppRun;
import org.junit.Test;

import java.io.File;

public class UmengUtilTest extends AppRun {
    /** The first stored event, as "session event", or null. */
    private static String storedEvent() {
        // Reads Umeng's event table straight from disk; a missing file means nothing was written
        // yet, which the polling loop treats as not done.
        File store = new File(umengFolder(), "databases/ua.db");
        if (!store.exists()) {
            return null;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("select __i, __e from __et", null)) {
            // Only the first row counts, and an empty table also gives null.
            return rows.moveToFirst() ? rows.getString(0) + " " + rows.getString(1) : null;
        } finally {
            db.close();
        }
    }

    @Test
    public void umengStartsOnTheChinaChannelAndRecordsEventsInTheSession() throws Exception {
        AppActivity activity = start();
        assertEquals(ObneNorConstant.UMENG_KEY, AnalyticsConfig.getAppkey(activity));
        assertEquals("China PLATFORM", AnalyticsConfig.getChannel(activity));
        SharedPreferences session = activity.getSharedPreferences("umeng_general_config", 0);

        UmengUtil.event(12);
        UmengUtil.onPause();
        // Umeng writes on its own thread.
        for (int tries = 0; tries < 100 && (session.getLong("a_end_time", 0) == 0 || storedEvent() == null); tries++) {
            Thread.sleep(100);
        }
        assertTrue(session.getLong("a_end_time", 0) > 0);
        // Event 12 is stored as text beside the session id Umeng keeps in its preferences.
        assertEquals(session.getString("session_id", null) + " 12", storedEvent());
    }
}
