/*
 * Checks the launch path through GuideActivity, which uses PrefsUtil flags to choose between the
 * guide, sign-in and the main screen. It also checks what every screen shares: registration in
 * ApiConfig's activity stack and the permission callback. The last test opens every activity the
 * manifest declares, with a user signed in.
 */
package com.zendedex.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;

import com.zendedex.family.ui.activity.enter.guide.GuideActivity;
import com.zendedex.family.ui.activity.enter.login.LoginPhoneActivity;
import com.zendedex.family.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApiConfig;
import unnamed.PrefsUtil;

/**
 * The start: the launcher shows the guide on the first launch, then sign-in or the main screen.
 */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsTheGuideAndSkippingItLeadsToSignIn() {
        assertNotNull(ApiConfig.appContext);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        tap(guide.findViewById(R.id.ll_jump));
        assertEquals(LoginPhoneActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Skipping clears the first-install flag, so the next launch goes past the guide.
        assertTrue(!PrefsUtil.isFirstInstall());
    }

    @Test
    public void laterLaunchOpensSignInWhenSignedOutAndMainWhenSignedIn() {
        // Once it is no longer a first install, GuideActivity forwards at once and finishes
        // itself.
        PrefsUtil.setNotFirstInstall();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        PrefsUtil.setLoggedIn(true);
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClosedScreenLeavesTheActivityStack() {
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        assertTrue(ApiConfig.activityStack.contains(guide.get()));
        // The controller still holds the destroyed instance, so the check below looks for that
        // same object.
        guide.pause().stop().destroy();
        assertFalse(ApiConfig.activityStack.contains(guide.get()));
    }

    @Test
    public void aCancelledPermissionRequestGrantsNothing() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // A one-slot array lets the lambda write the answer; it starts as null so that a callback
        // that never runs can be told apart from a denial.
        Boolean[] granted = {null};
        guide.setPermissionCallback(isGranted -> granted[0] = isGranted);
        // False here because the camera permission is not yet granted; the shadow records the
        // request so its code can be replayed below.
        assertFalse(guide.requestPermissions(new String[]{Manifest.permission.CAMERA}));
        // A request the user cancels comes back with no results.
        guide.onRequestPermissionsResult(shadowOf(guide).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        // Empty results count as a denial, not as no answer.
        assertEquals(false, granted[0]);
    }

    @Test
    public void everyScreenOfTheManifestOpensWithTheViewsItsBindingRequires() throws Exception {
        signIn("13800000001");
        for (ActivityInfo screen : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Each declared class is built and taken through setup; any screen whose creation
            // throws fails the whole test.
            Activity opened = Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class)).setup().get();
            // The class name is the assertion message, so a failure names the screen that caused
            // it.
            assertNotNull(screen.name, opened.getWindow().getDecorView());
        }
    }
}
