/*
 * Drives FeedBackActivity, SettingActivity and SwitchChildActivity after signIn, checking both the
 * screens and the effects behind them: what the stub recorded, the cache directory, the stored
 * login state and the UserSession singleton. Two tests bind a second child with bindAccount first,
 * so SwitchChildActivity shows two rows. The switching test keeps MainActivity alive through an
 * ActivityController. It stops that screen while SwitchChildActivity runs, then delivers the
 * result and restarts it, as returning from the child list would.
 */
package com.zendedex.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zendedex.family.ui.activity.enter.login.LoginPhoneActivity;
import com.zendedex.family.ui.activity.main.MainActivity;
import com.zendedex.family.ui.activity.mine.FeedBackActivity;
import com.zendedex.family.ui.activity.mine.SettingActivity;
import com.zendedex.family.ui.activity.study.SwitchChildActivity;
import com.zendedex.family.ui.adapter.NoDataAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsUtil;
import unnamed.UserSession;

/**
 * Feedback, settings and switching children, against the stand-in.
 */
public class MineRowsTest extends AppTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackIsSentWithItsKindAndAnEmptyOneIsRefused() throws Exception {
        signIn("13800000001");
        FeedBackActivity feedback = launch(FeedBackActivity.class, new Intent());
        // Feedback opens with the dysfunction kind already selected.
        assertTrue(feedback.findViewById(R.id.tv_dysfunction).isSelected());
        click(feedback, R.id.tv_submit);
        // An empty suggestion is refused with feedbackEmpty, and the later read of
        // feedbacks().get(0) relies on nothing having been sent here.
        assertEquals(feedback.getString(R.string.feedbackEmpty), ShadowToast.getTextOfLatestToast());

        click(feedback, R.id.tv_productAdvice);
        // Only one kind can be selected: choosing product advice clears dysfunction.
        assertFalse(feedback.findViewById(R.id.tv_dysfunction).isSelected());
        type(feedback, R.id.et_suggestion, "More games please");
        // The counter shows the typed length against the limit: "More games please" is 17
        // characters, so "17/200".
        assertEquals("17/200", text(feedback, R.id.tv_word));
        type(feedback, R.id.et_phone_email, "li@example.com");
        click(feedback, R.id.tv_submit);
        // The screen finishes once the stub has accepted the feedback.
        idleUntil(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedbackThanks), ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = stub.feedbacks().get(0);
        // The kind is sent as its displayed label, so it is compared with the string resource, not
        // with a fixed literal.
        assertEquals(feedback.getString(R.string.productAdvice), sent.get("type"));
        assertEquals("More games please", sent.get("content"));
        assertEquals("li@example.com", sent.get("contact"));
    }

    @Test
    public void settingsClearTheCacheCheckForUpdatesAndSignOut() throws Exception {
        signIn("13800000001");
        SettingActivity settings = launch(SettingActivity.class, new Intent());
        // A 2048-byte file in the cache directory gives the clear action something to remove.
        try (FileOutputStream out = new FileOutputStream(new File(settings.getCacheDir(), "page.html"))) {
            out.write(new byte[2048]);
        }
        assertEquals("13800000001", text(settings, R.id.tv_phone_number));
        assertEquals("1.0.0", text(settings, R.id.tv_version));
        click(settings, R.id.rl_clear_cache);
        assertEquals(0, settings.getCacheDir().list().length);
        // The size text only has to start with "0", whatever unit follows it.
        assertTrue(text(settings, R.id.tv_cache_size).startsWith("0"));

        click(settings, R.id.rl_update);
        View tag = settings.findViewById(R.id.iv_tag);
        // The update check shows iv_tag when the stub offers a newer version, 1.0.1 here against
        // the app's 1.0.0.
        idleUntil(() -> tag.getVisibility() == View.VISIBLE);
        assertEquals(settings.getString(R.string.newVersion, "1.0.1"), ShadowToast.getTextOfLatestToast());

        click(settings, R.id.tv_logout);
        Intent signIn = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), signIn.getComponent().getClassName());
        // Sign-out starts LoginPhoneActivity with FLAG_ACTIVITY_CLEAR_TASK, so no signed-in screen
        // stays on the back stack.
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(PrefsUtil.isLoggedIn());
        // Sign-out also clears the stored login flag and the session token.
        assertNull(UserSession.getInstance().getToken());
    }

    @Test
    public void switchingToTheSecondChildShowsItOnTheRunningStudyTab() throws Exception {
        signIn("13800000001");
        bindAccount("xiaohong", "hong123");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals("Xiao Ming", text(main, R.id.tv_title));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        click(main, R.id.rl_edit_child);
        Intent switching = shadowOf(main).getNextStartedActivity();
        // Pausing and stopping main mimics it being covered by SwitchChildActivity.
        controller.pause().stop();

        SwitchChildActivity children = launch(SwitchChildActivity.class, switching);
        // The second child's name appears in tv_name once the list has loaded; the current child
        // sits in the first row with its selection mark.
        idleUntil(() -> "Xiao Hong".equals(text(children, R.id.tv_name)));
        assertEquals("Xiao Ming", text(children, R.id.tv_name_first));
        assertEquals(View.VISIBLE, children.findViewById(R.id.iv_child_selected_first).getVisibility());
        // Choosing the second child sets RESULT_OK and switches the session's sub-account before
        // the screen returns.
        click(children, R.id.content_view);
        assertEquals(Activity.RESULT_OK, shadowOf(children).getResultCode());
        assertEquals("c2", UserSession.getInstance().getSubAccount());

        // The result is delivered before restart so that the resume already sees the new child.
        shadowOf(main).receiveResult(switching, Activity.RESULT_OK, null);
        controller.restart().resume();
        assertEquals("Xiao Hong", text(main, R.id.tv_title));
        ListView reports = main.findViewById(R.id.lv_report);
        // The second child has no reports in the data, so the list falls back to NoDataAdapter.
        idleUntil(() -> reports.getAdapter() instanceof NoDataAdapter);
    }

    @Test
    public void aSwipeShowsTheDeleteAndDeletingTheCurrentChildLeavesTheOther() throws Exception {
        signIn("13800000001");
        bindAccount("xiaohong", "hong123");
        SwitchChildActivity children = launch(SwitchChildActivity.class, new Intent());
        idleUntil(() -> "Xiao Hong".equals(text(children, R.id.tv_name)));
        View row = children.findViewById(R.id.swipeMenuLayout_first);
        View delete = children.findViewById(R.id.tv_delete_first);
        assertEquals(View.GONE, delete.getVisibility());
        // A right-to-left swipe from near the row's right edge to x = 5 opens the row's menu and
        // reveals the delete button.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row.getWidth() - 5, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 10, 0));
        assertEquals(View.VISIBLE, delete.getVisibility());

        click(children, R.id.tv_delete_first);
        View one = children.findViewById(R.id.content_view_one);
        // After the current child is deleted the screen switches to the one-child layout, so the
        // test waits for content_view_one.
        idleUntil(() -> one.getVisibility() == View.VISIBLE);
        assertEquals("Xiao Hong", text(children, R.id.tv_name_one));
        assertEquals(View.GONE, children.findViewById(R.id.swipeMenuLayout).getVisibility());
        // Deleting the current child moves the session to the remaining one.
        assertEquals("c2", UserSession.getInstance().getSubAccount());
    }
}
