/*
 * Delivers JPush-style broadcasts through the application and checks what the app does with each
 * one: a toast for a custom message, activity starts for an opened notification, and a log line
 * for an alias result. Every test goes through send, which stamps the action and category on the
 * intent and then drains the main looper. That way the receivers have run before any assertion
 * reads toasts, started activities or logs.
 */
package com.zendedex.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zendedex.family.ui.activity.main.H5Activity;
import com.zendedex.family.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Push messages: the service's broadcasts, as the JPush stand-in leaves them to a run to send.
 */
public class PushTest extends AppTest {

    private static void send(String action, Intent extras) {
        // The action and category are set on the given Intent itself, so the caller's object is
        // changed.
        RuntimeEnvironment.getApplication().sendBroadcast(extras.setAction(action).addCategory("com.zendedex.family"));
        // The broadcast is only queued at this point; idling the main looper runs the receivers
        // now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCustomMessageReachesAResumedMainScreenAndNotAPausedOne() throws Exception {
        signIn("13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        send("cn.jpush.android.intent.MESSAGE_RECEIVED", new Intent().putExtra("cn.jpush.android.MESSAGE", "Class starts at ten"));
        assertEquals("Class starts at ten", ShadowToast.getTextOfLatestToast());

        main.pause();
        // Without the reset, the toast from the first message would still be the latest one, and
        // the null check below could not pass.
        ShadowToast.reset();
        send("cn.jpush.android.intent.MESSAGE_RECEIVED", new Intent().putExtra("cn.jpush.android.MESSAGE", "Class moved"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOpenedNotificationWithAUrlOpensItsPageAndAShortExtraOpensNothing() throws Exception {
        signIn("13800000001");
        // An extra with no url field starts no activity at all.
        send("cn.jpush.android.intent.NOTIFICATION_OPENED", new Intent().putExtra("cn.jpush.android.EXTRA", "{}"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        send("cn.jpush.android.intent.NOTIFICATION_OPENED", new Intent().putExtra("cn.jpush.android.EXTRA",
                "{\"title\":\"New report\",\"url\":\"https://m.family.example/report/7\"}"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The notification only starts MainActivity; the web page is started by MainActivity
        // itself once it is launched with that intent.
        MainActivity main = launch(MainActivity.class, opened);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("New report", page.getStringExtra("title"));
        assertEquals("https://m.family.example/report/7", page.getStringExtra("url"));
    }

    @Test
    public void anAliasResultReachesThePushOperatorHelper() {
        send("cn.jpush.android.intent.RECEIVE_MESSAGE", new Intent().putExtra("operation", "alias")
                .putExtra("alias", "parent-1").putExtra("sequence", 7).putExtra("errorCode", 0));
        // The exact log text is matched, so any change to the helper's message format fails this
        // test.
        assertTrue(ShadowLog.getLogsForTag("JIGUANG-TagAliasHelper").stream()
                .anyMatch(log -> log.msg.equals("alias parent-1, sequence 7, errorCode 0")));
    }
}
