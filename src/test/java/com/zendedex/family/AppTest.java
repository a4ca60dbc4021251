/*
 * Base class for Robolectric UI tests of the app. Before each test a new BackendStub is started
 * and the click debouncing is reset; after each test the stub is stopped. The helpers drive
 * screens as a user would, tapping only views that are laid out and visible. They wait for server
 * replies by idling the main looper until a condition holds. The sign-in helpers chain the real
 * API calls: request an SMS code, read it from the stub, log in with it and save the session, and
 * optionally bind a child account.
 */
package com.zendedex.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zendedex.family.model.parent.LoginByVerificationCode;

import backend.BackendStub;

import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiCallback;
import unnamed.LoginApi;
import unnamed.UserBindApi;
import unnamed.UserSession;

/**
 * What the tests share: the backend stand-in, started afresh for each test inside its Android
 * environment (started earlier, its TLS did not answer the app), and waiting for the
 * app's replies, which arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so that static helpers such as smsCode can reach the current test's stub; it is
     * replaced before every test.
     */
    static BackendStub stub;

    @Before
    public void startStub() throws Exception {
        stub = new BackendStub(new FileReader("stubs/backend-data.json"));
        stub.start(System.getProperty("javax.net.ssl.trustStore"), 443);
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    /**
     * A debounced click re-enables clicks through a post to the main looper, which Robolectric
     * drops between tests: each test starts with clicks enabled.
     */
    @Before
    public void enableClicks() throws Exception {
        // Reflection reaches the flag by name, and setBoolean accepts a null target because the
        // field is static.
        Field enabled = Class.forName("unnamed.DebouncedClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Granted at install on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
    }

    /** What a call answered: the data of onSuccess, or the code and message of onProgress. */
    static class Reply extends ApiCallback {
        Object data;
        /**
         * -1 means no answer yet: onSuccess sets 0 and onProgress sets the server code, so await
         * ends on either, though a progress code of -1 would still look unanswered.
         */
        long code = -1;
        String message;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
            code = 0;
        }

        @Override
        public void onProgress(long code, String message) {
            this.code = code;
            this.message = message;
        }

        Reply await() throws Exception {
            // Fails through assertTrue after about ten seconds if neither callback has fired.
            idleUntil(() -> code != -1);
            return this;
        }
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        // 200 rounds of 50 ms give the ten-second cap; each round idles the main looper because
        // replies are posted to it from a worker thread.
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checks once more, so a condition that became true during the last sleep still passes.
        assertTrue("timed out", done.call());
    }

    /** The next activity started from the application or from activity, once one is. */
    static Intent nextStarted(Activity activity) throws Exception {
        // A start is recorded on the activity's shadow or the application's, depending on which
        // context started it, so both are polled.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // peek leaves the intent queued while get removes it; the activity's intent is preferred
        // when both hold one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Refuses a view that a finger could not reach after the screen's layout: not shown, or no size. */
    static void assertReachable(View view) {
        // Idling first lets pending layout run, so width and height reflect the laid-out screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a finger can't reach " + view, view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    static void tap(View view) {
        assertReachable(view);
        // performClick runs the view's listener synchronously, and the idle afterwards runs
        // whatever that listener posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at position of a list that is shown, as laid out on the screen. */
    static void tapItem(ListView list, int position) {
        assertReachable(list);
        // A ListView keeps children only for visible rows, so the position is offset by the first
        // visible one; an off-screen row gives null and fails assertReachable.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertReachable(row);
        // Calls the list's item-click listener as a real tap would, passing the adapter's id for
        // that row.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, without the reachability check that tap uses; an id that is not a
     * TextView throws ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setClass overwrites any component on the given intent and changes that intent in place,
        // so the caller's intent supplies only extras and flags.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Asks for a code for mobile and returns it as the stand-in's outbox holds it. */
    static String smsCode(String mobile) throws Exception {
        Reply sent = new Reply();
        LoginApi.requestSmsCode(params("mobile", mobile), null, sent);
        sent.await();
        // The code is read from the stub rather than from the reply, as a phone would receive it
        // by SMS.
        assertNotNull(stub.sentCode(mobile));
        return stub.sentCode(mobile);
    }

    /** Signs the parent of mobile in through the API and stores the session as the app does. */
    static LoginByVerificationCode signIn(String mobile) throws Exception {
        Reply login = new Reply();
        // smsCode runs first, so the login request carries a fresh code for the same number.
        LoginApi.loginByMobile(params("mobile", mobile, "code", smsCode(mobile)), null, login);
        // After a progress reply data stays null, so the cast yields null and null is what gets
        // saved.
        LoginByVerificationCode session = (LoginByVerificationCode) login.await().data;
        UserSession.getInstance().saveLogin(session);
        return session;
    }

    /** Binds the child of account to the parent signed in, as the binding screen asks the server. */
    static void bindAccount(String account, String password) throws Exception {
        Reply bound = new Reply();
        UserBindApi.bindAccount(params("account", account, "password", password), null, bound);
        // Code 0 is set only by onSuccess, so this fails when the server refuses the binding.
        assertEquals(0, bound.await().code);
    }
}
