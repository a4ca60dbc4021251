package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push service, which can't be had here: it only remembers that the app
 * initialised it and whether debug mode was asked for. A run delivers pushes by sending the
 * service's broadcasts itself.
 */
public class JPushInterface {
    private static Context initContext;
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initContext = context;
    }
}
