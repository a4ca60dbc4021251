package com.networkbench.agent.impl.instrumentation;

import android.content.Context;

/**
 * Stand-in for the app-performance monitor's start-up hooks: they record nothing.
 */
public class NBSAppInstrumentation {
    public static void attachBaseContextBeginIns(Context context) {
    }

    public static void attachBaseContextEndIns() {
    }

    public static void applicationCreateBeginIns() {
    }

    public static void applicationCreateEndIns() {
    }
}
