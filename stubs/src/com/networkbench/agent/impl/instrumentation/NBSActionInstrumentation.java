package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/**
 * Stand-in for the app-performance monitor's click hooks: they record nothing.
 */
public class NBSActionInstrumentation {
    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object listener) {
    }

    public static void onItemClickExit() {
    }
}
