/*
 * Covers MainActivity with its study and mine tabs, H5Activity, and AllReportActivity's package
 * filter. Each test signs in first and then reads data served by the stub. Star icons are compared
 * by the resource id each drawable was created from, read through Robolectric's shadows, not by
 * pixels. Where a screen must reload changed data, the test first makes the change directly
 * through an AccountApi call with a Reply and awaits it, and only then delivers the activity
 * result that triggers the reload.
 */
package com.zendedex.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendedex.family.ui.activity.main.H5Activity;
import com.zendedex.family.ui.activity.main.MainActivity;
import com.zendedex.family.ui.activity.mine.CheckEditActivity;
import com.zendedex.family.ui.activity.study.AllReportActivity;
import com.zendedex.family.ui.activity.study.CourseProgressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountApi;

/**
 * The main screen, the study tab, the web page screen and all reports, against the stand-in.
 */
public class MainTest extends AppTest {

    private static int shownResource(View row, int id) {
        // Robolectric's drawable shadow reports the mipmap id the image was inflated from, so the
        // star state can be compared by id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static ListView reportList(Activity screen) throws Exception {
        ListView list = screen.findViewById(R.id.lv_report);
        // The reports arrive after a fetch, so the wait covers both a set adapter and a laid-out
        // row.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void mainShowsTheStudyTabWithTheChildsReportsAndTheirStars() throws Exception {
        signIn("13800000001");
        MainActivity main = launch(MainActivity.class, new Intent());
        // The pager holds two pages: the study tab and the mine tab.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("Xiao Ming", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        ListView reports = reportList(main);
        View first = reports.getChildAt(0);
        assertEquals("Variables", ((TextView) first.findViewById(R.id.tv_title_name)).getText().toString());
        View homework = ((android.view.ViewGroup) first.findViewById(R.id.ll_content)).getChildAt(0);
        // Stars are checked by resource: in the first content block of the first report, star 4 is
        // on and star 5 is off.
        assertEquals(R.mipmap.icon_five_star_on, shownResource(homework, R.id.iv_start_4));
        assertEquals(R.mipmap.icon_five_star_off, shownResource(homework, R.id.iv_start_5));
        assertEquals(R.mipmap.icon_half_five_star_off, shownResource(first, R.id.iv_below_start_5));

        tap(first.findViewById(R.id.ll_report));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The report row opens H5Activity with the report page's address in the url extra.
        assertEquals("https://m.family.example/report/7", page.getStringExtra("url"));

        click(main, R.id.tv_left);
        // On the main screen tv_left opens CourseProgressActivity.
        assertEquals(CourseProgressActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainIsInFrontOnlyWhileResumedAndTheProfileResultReachesTheMineTab() throws Exception {
        signIn("13800000001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // setup runs create through resume, and the static isForeground flag is already true by
        // then.
        assertTrue(MainActivity.isForeground);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        TextView name = main.findViewById(R.id.tv_name);
        // The mine tab loads the profile name after it becomes the current page, so the test waits
        // for it.
        idleUntil(() -> "Li Hua".equals(name.getText().toString()));

        click(main, R.id.rl_edit_person);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckEditActivity.class.getName(), edit.getComponent().getClassName());
        Reply renamed = new Reply();
        // The name is changed on the stub before the result arrives, so the reload the result
        // causes fetches the new name.
        AccountApi.updateUserInfo(params("name", "Li Na"), null, renamed);
        renamed.await();
        // Delivers RESULT_OK as if CheckEditActivity had returned, which makes the mine tab show
        // the updated name.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, new Intent());
        idleUntil(() -> "Li Na".equals(name.getText().toString()));

        controller.pause();
        // Pausing alone clears the flag.
        assertFalse(MainActivity.isForeground);
    }

    @Test
    public void theWebScreenGoesBackAPageThenCloses() {
        H5Activity page = launch(H5Activity.class, new Intent().putExtra("title", "Report detail").putExtra("url", "https://m.family.example/report/7"));
        assertEquals("Report detail", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        android.webkit.WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://m.family.example/report/7", shadowOf(web).getLastLoadedUrl());
        // The parent followed a link on the page.
        shadowOf(web).pushEntryToHistory("https://m.family.example/report/7");
        shadowOf(web).pushEntryToHistory("https://m.family.example/report/7/more");
        // With a page in the back history, tv_left goes back one page instead of closing the
        // screen.
        click(page, R.id.tv_left);
        assertFalse(page.isFinishing());
        // Exactly one goBack call shows the first click was used for navigation.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        click(page, R.id.tv_left);
        // The second click finishes the screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void allReportsShowsTheTotalAndFiltersByAPackage() throws Exception {
        signIn("13800000001");
        AllReportActivity all = launch(AllReportActivity.class, new Intent());
        TextView total = all.findViewById(R.id.tv_total_number);
        // The total counter shows "2" once all reports have loaded.
        idleUntil(() -> "2".equals(total.getText().toString()));
        click(all, R.id.tv_title);
        android.app.Dialog packages = ShadowDialog.getLatestDialog();
        // The package chooser is a support AlertDialog, whose list view holds the choices.
        ListView choices = ((android.support.v7.app.AlertDialog) packages).getListView();
        // The choices come from a fetch, so the test waits for all three.
        idleUntil(() -> choices.getAdapter().getCount() == 3);
        tapItem(choices, 2);
        // Choosing item 2 filters the reports: the total drops to 1 and the title shows the chosen
        // package's name.
        idleUntil(() -> "1".equals(total.getText().toString()));
        assertEquals("Scratch Games", ((TextView) all.findViewById(R.id.tv_title)).getText().toString());
        ListView reports = reportList(all);
        assertEquals("Sprites", ((TextView) reports.getChildAt(0).findViewById(R.id.tv_lesson_name)).getText().toString());
    }
}
