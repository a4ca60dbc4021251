/*
 * Boots the app under Robolectric against a BackendStub that serves data from a JSON file. It
 * opens whichever activity the manifest marks as the launcher, then prints the app class, the
 * screen class and every visible non-empty text. The stub starts before the app and is stopped in
 * finally, so it is released even when the launch fails. It runs as a JUnit test but asserts
 * nothing.
 */
package com.zendedex.family;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStub;

import java.io.FileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host (Robolectric) against the backend stand-in: the launcher activity
 * of the manifest opens, and the screen it shows is printed with its texts. A launcher, not a
 * test; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackendStub stub = new BackendStub(new FileReader("stubs/backend-data.json"));
        // Passes the javax.net.ssl.trustStore system property, which is null if unset, and port
        // 443 to the stub.
        stub.start(System.getProperty("javax.net.ssl.trustStore"), 443);
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The activity class is resolved by name from the launch intent, so the run follows
            // whatever the manifest declares; setup() takes it through create, start and resume.
            Activity launcher = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
            System.out.println("App started: " + RuntimeEnvironment.getApplication().getClass().getSimpleName());
            System.out.println("Screen opened: " + launcher.getClass().getSimpleName());
            printTexts(launcher.getWindow().getDecorView());
        } finally {
            stub.stop();
        }
    }

    private static void printTexts(View view) {
        // Only views that are shown count, so texts inside hidden or gone branches are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        // Depth-first over the view tree, so texts print in layout order, parents before their
        // children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
