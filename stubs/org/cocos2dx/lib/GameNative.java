// Stand-in for the game's native side (the cocos2d-x C++ game, not rebuilt): each event the Java
// side hands to the game is logged and kept in order, so a run can read what the game was told.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GameNative {
    public static final List<String> events = new ArrayList<>();

    public static void onEvent(String name) {
        Log.i("GameNative", name);
        events.add(name);
    }
}
