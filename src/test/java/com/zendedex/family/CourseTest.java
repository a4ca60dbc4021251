/*
 * Exercises the course progress screen with its two fragment lists (all courses and attended
 * classes), the course detail screen and the class calendar. Every test starts from
 * stubs/backend-data.json, which is parsed, edited in memory and served by a freshly started
 * BackendStub. seedAClassToCome moves one class's times to tomorrow, so the attended count is 2 of
 * 3 on whatever day the test runs. A test that needs other data edits the field data and calls
 * seed again before it opens any screen, because the screens fetch as they start. The drag, pull
 * and swipe helpers send synthetic MotionEvents and then advance the main looper, so that delayed
 * refresh work actually runs.
 */
package com.zendedex.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.codbking.calendar.CalendarDateView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendedex.family.ui.activity.study.CalendarClassActivity;
import com.zendedex.family.ui.activity.study.CourseDetailActivity;
import com.zendedex.family.ui.activity.study.CourseProgressActivity;

import backend.BackendStub;

import java.io.FileReader;
import java.io.StringReader;
import java.time.Duration;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.CourseApi;

/**
 * Course progress, its two lists, course detail and the class calendar, against the stand-in.
 */
public class CourseTest extends AppTest {
    /**
     * Holds the parsed data file after setup so a test can change it; changes reach the app only
     * after the next call to seed.
     */
    private JsonObject data;

    /** Restarts the stand-in on data. */
    private void seed(JsonObject data) throws Exception {
        // The running stub is stopped first so the new one can take port 443 again, using the
        // trust store named by the javax.net.ssl.trustStore property.
        stub.stop();
        stub = new BackendStub(new StringReader(data.toString()));
        stub.start(System.getProperty("javax.net.ssl.trustStore"), 443);
    }

    /** The data file with its "Functions" class ending tomorrow, so two of three classes are attended on any date. */
    @Before
    public void seedAClassToCome() throws Exception {
        // The file is reread before every test, so in-memory edits made by one test never carry
        // over to the next.
        data = JsonParser.parseReader(new FileReader("stubs/backend-data.json")).getAsJsonObject();
        for (JsonElement lesson : data.getAsJsonArray("children").get(0).getAsJsonObject().getAsJsonArray("classes")) {
            if ("Functions".equals(lesson.getAsJsonObject().get("title").getAsString())) {
                // Times are epoch milliseconds stored as strings. The end is now plus 86,400,000
                // ms and the opening is 5,400,000 ms before that, so this class has not ended when
                // attended classes are counted.
                long end = System.currentTimeMillis() + Duration.ofDays(1).toMillis();
                lesson.getAsJsonObject().addProperty("open_time", String.valueOf(end - Duration.ofMinutes(90).toMillis()));
                lesson.getAsJsonObject().addProperty("end_time", String.valueOf(end));
            }
        }
        seed(data);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ListView courseList(Fragment fragment) throws Exception {
        ListView list = fragment.getView().findViewById(R.id.lv_course);
        // The list is filled only after its fetch returns, so the wait covers both a set adapter
        // and at least one row laid out.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private CourseProgressActivity openProgress() throws Exception {
        signIn("13800000001");
        CourseProgressActivity progress = launch(CourseProgressActivity.class, new Intent());
        // "2/3" is the attended count this setup produces; waiting for it guarantees the progress
        // data has loaded before any test reads the screen.
        idleUntil(() -> "2/3".equals(text(progress.getWindow().getDecorView(), R.id.tv_class_number)));
        return progress;
    }

    @Test
    public void progressShowsTheNumbersAndBothTabs() throws Exception {
        CourseProgressActivity progress = openProgress();
        assertEquals("10/48", text(progress.getWindow().getDecorView(), R.id.tv_work_number));
        SlidingTabLayout tabs = progress.findViewById(R.id.stl_sliding_tab);
        // Tab 1 is labelled classesAttended, and fragment index 1 holds the matching list.
        assertEquals(progress.getString(R.string.classesAttended), ((TextView) tabs.getChildAt(1)).getText().toString());
        tap(tabs.getChildAt(1));
        assertEquals(1, ((ViewPager) progress.findViewById(R.id.view_pager)).getCurrentItem());
        Fragment attended = progress.getSupportFragmentManager().getFragments().get(1);
        // The two rows are the two classes of three that have already ended.
        assertEquals(2, courseList(attended).getAdapter().getCount());
    }

    @Test
    public void anUnpaidCourseIsRefusedAndAPaidOneOpensItsDetailWithItsLessons() throws Exception {
        CourseProgressActivity progress = openProgress();
        ListView courses = courseList(progress.getSupportFragmentManager().getFragments().get(0));
        // Row 1 is an unpaid course: tapping it shows the ContractTeacherFinshPay toast and starts
        // no screen.
        tapItem(courses, 1);
        assertEquals(progress.getString(R.string.ContractTeacherFinshPay), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(progress).getNextStartedActivity());

        tapItem(courses, 0);
        Intent detailIntent = shadowOf(progress).getNextStartedActivity();
        // The detail intent carries the course's enrollId, and "101" is also the key under which
        // the data file lists this course's lessons.
        assertEquals("101", detailIntent.getStringExtra("enrollId"));
        CourseDetailActivity detail = launch(CourseDetailActivity.class, detailIntent);
        View root = detail.getWindow().getDecorView();
        assertEquals("Python Basics", text(root, R.id.tv_class_name_title));
        assertEquals("正式课", text(root, R.id.tv_formal));
        assertEquals("42", text(root, R.id.recommend_rate_circle));
        ListView lessons = detail.findViewById(R.id.lv_course_detail);
        idleUntil(() -> lessons.getAdapter() != null);
        assertEquals(2, lessons.getAdapter().getCount());
    }

    /** A finger's drag from fromY to toY over a fragment's pull layout. */
    private static void drag(Fragment fragment, float fromY, float toY) {
        View pull = fragment.getView().findViewById(R.id.ptrClassicFrameLayout);
        // Three events at 0, 50 and 100 ms with x fixed at 10: a press at fromY, a move to the
        // midpoint, and a release at toY. The tests drag down (10 to 400) to refresh and up (400
        // to 10) at the list's end.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** A drag and the wait for the refresh's delay. */
    private static void pull(Fragment fragment, float fromY, float toY) {
        drag(fragment, fromY, toY);
        // The 1500 ms of looper time covers the refresh's delay, so its fetch has been sent when
        // pull returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void pullingTheCoursesDownFetchesThemAgain() throws Exception {
        CourseProgressActivity progress = openProgress();
        ListView courses = courseList(progress.getSupportFragmentManager().getFragments().get(0));
        pull(progress.getSupportFragmentManager().getFragments().get(0), 10, 400);
        // The same courses again mark the end of the list with the no-more footer.
        idleUntil(() -> courses.getFooterViewsCount() == 1);

        // A finger's tap on the footer opens no course.
        View footer = courses.getChildAt(courses.getCount() - 1 - courses.getFirstVisiblePosition());
        assertReachable(footer);
        // The tap lands on the footer's vertical centre, its top plus half its height, with the
        // press and release 10 ms apart so it counts as a click.
        float y = footer.getTop() + footer.getHeight() / 2f;
        courses.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        courses.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y, 0));
        // This looper time lets any click handler post its work before the check that no screen
        // was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(progress).getNextStartedActivity());
    }

    @Test
    public void leavingProgressWhileItsListsRefreshDropsTheirReplies() throws Exception {
        signIn("13800000001");
        // The screen is built through a controller rather than launch so the test can pause, stop
        // and destroy it itself.
        ActivityController<CourseProgressActivity> screen = Robolectric.buildActivity(CourseProgressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseProgressActivity.class)).setup();
        List<Fragment> lists = screen.get().getSupportFragmentManager().getFragments();
        for (Fragment list : lists) {
            courseList(list);
            // Each list is waited on before the drag, so both fragments have a refresh pending
            // when the delay is run out.
            drag(list, 10, 400);
        }
        // The refreshes ask again after their delay; the screen is left before the replies are handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The test has no assertion: it fails only if handling the screens' replies after destroy
        // throws.
        screen.pause().stop().destroy();
        // Asked after the screen's own requests, so their replies have come when this one has.
        Reply later = new Reply();
        CourseApi.getCourseRecord(params("page", "1", "pageSize", "15"), null, later);
        later.await();
        // Runs the reply callbacks that were posted to the main looper after the screen was
        // destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void aCourseWithNoTimesShowsNoneDoneAndRecycledLessonRowsShowTheirTimes() throws Exception {
        JsonObject child = data.getAsJsonArray("children").get(0).getAsJsonObject();
        // Sets this course's total to zero, so its done ring shows "0" both in the list and on the
        // detail screen.
        child.getAsJsonArray("courses").get(0).getAsJsonObject().addProperty("all_times", 0);
        // A first lesson with no id, which shows no time, and enough more to scroll its row away.
        JsonArray lessons = child.getAsJsonObject("lessons").getAsJsonArray("101");
        lessons.get(0).getAsJsonObject().addProperty("id", 0);
        // Ids 3 to 19 add 17 copies of the second lesson, 19 lessons in all, more than fit on
        // screen, so row views are recycled.
        for (int id = 3; id < 20; id++) {
            JsonObject lesson = lessons.get(1).deepCopy().getAsJsonObject();
            lesson.addProperty("id", id);
            lessons.add(lesson);
        }
        seed(data);
        CourseProgressActivity progress = openProgress();
        ListView courses = courseList(progress.getSupportFragmentManager().getFragments().get(0));
        assertEquals("0", text(courses.getChildAt(0), R.id.recommend_rate_circle));

        tapItem(courses, 0);
        CourseDetailActivity detail = launch(CourseDetailActivity.class, shadowOf(progress).getNextStartedActivity());
        assertEquals("0", text(detail.getWindow().getDecorView(), R.id.recommend_rate_circle));
        ListView rows = detail.findViewById(R.id.lv_course_detail);
        idleUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // The lesson with id 0 hides its time view.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tv_time).getVisibility());
        // Scrolled up by two rows, the first row's view comes back as a row at the end.
        rows.scrollListBy(rows.getChildAt(0).getHeight() * 2);
        idleUntil(() -> rows.getFirstVisiblePosition() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // After scrolling, the view that showed the id-0 lesson is reused for another lesson,
            // so every visible row must have set its time view back to visible.
            assertEquals(View.VISIBLE, rows.getChildAt(i).findViewById(R.id.tv_time).getVisibility());
        }
    }

    @Test
    public void allCoursesListsMoreThanAPageOfFifteenAndAPullUpAtItsEndFetchesThemAgain() throws Exception {
        JsonArray courses = data.getAsJsonArray("children").get(0).getAsJsonObject().getAsJsonArray("courses");
        // Copies of the first course bring the list to 20 entries, more than a page of 15, all of
        // which the list must show.
        while (courses.size() < 20) {
            courses.add(courses.get(0).deepCopy());
        }
        seed(data);
        CourseProgressActivity progress = openProgress();
        Fragment all = progress.getSupportFragmentManager().getFragments().get(0);
        ListView list = courseList(all);
        assertEquals(20, list.getAdapter().getCount());

        // Selecting the last index and waiting until the list cannot scroll further down leaves it
        // at its end, where an upward drag asks for more.
        list.setSelection(19);
        idleUntil(() -> list.getFirstVisiblePosition() > 0 && list.getLastVisiblePosition() == 19 && !list.canScrollVertically(1));
        // One more course on a restarted stand-in, signed in again, tells the fetch apart.
        courses.add(courses.get(0).deepCopy());
        seed(data);
        signIn("13800000001");
        pull(all, 400, 10);
        // Only the reseeded stub has 21 courses, so reaching this count shows that the pull-up
        // fetched again.
        idleUntil(() -> list.getAdapter().getCount() == 21);
    }

    private static void swipe(View view, float fromX, float toX) {
        // A horizontal flick with y fixed at 10: a press at fromX and a release at toX 50 ms
        // later. Left to right moves the calendar back one month; right to left moves it forward.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 10, 0));
        // Runs the page change the swipe queued, so the title has changed when swipe returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View day(CalendarDateView month, int day) {
        // Scans the month's children in order and returns the first one whose text equals the day
        // number.
        for (int i = 0; i < month.getChildCount(); i++) {
            if (String.valueOf(day).equals(((TextView) month.getChildAt(i)).getText().toString())) {
                return month.getChildAt(i);
            }
        }
        // A missing day fails the test and names the day in the message.
        throw new AssertionError("no day " + day);
    }

    @Test
    public void theCalendarOpensFromProgressMovesByMonthsAndListsADaysClasses() throws Exception {
        CourseProgressActivity progress = openProgress();
        click(progress, R.id.tv_right);
        Intent opened = shadowOf(progress).getNextStartedActivity();
        assertEquals(CalendarClassActivity.class.getName(), opened.getComponent().getClassName());
        CalendarClassActivity calendar = launch(CalendarClassActivity.class, opened);
        CalendarDateView month = calendar.findViewById(R.id.calendarDateView);
        View root = calendar.getWindow().getDecorView();
        // YearMonth.toString gives the year-dash-month form that the title shows.
        String thisMonth = YearMonth.now().toString();
        assertEquals(thisMonth, text(root, R.id.tv_title));
        // The swipe count is the number of months between the fixed month and now, so the loop
        // reaches that month whatever the run date; a count of zero or less swipes nothing.
        for (long i = ChronoUnit.MONTHS.between(YearMonth.of(2025, 12), YearMonth.now()); i > 0; i--) {
            swipe(month, 10, month.getWidth() - 10);
        }
        assertEquals("2025-12", text(root, R.id.tv_title));
        tap(day(month, 16));
        // A selected day's number is drawn in white.
        assertEquals(Color.WHITE, ((TextView) day(month, 16)).getCurrentTextColor());
        ListView classes = calendar.findViewById(R.id.lv_course);
        // Waits for exactly one item and one row, the single class the data file puts on that day.
        idleUntil(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 1 && classes.getChildCount() == 1);
        assertEquals("Variables", text(classes.getChildAt(0), R.id.tv_title));

        tap(day(month, 17));
        View empty = calendar.findViewById(R.id.ll_empty);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        // A day with no class shows ll_empty with the noClassThisDay text.
        assertEquals(calendar.getString(R.string.noClassThisDay), text(empty, R.id.tv_remind));

        swipe(month, month.getWidth() - 10, 10);
        assertEquals("2026-01", text(root, R.id.tv_title));
        // Clicking the title brings the calendar back to the current month.
        click(calendar, R.id.tv_title);
        assertEquals(thisMonth, text(root, R.id.tv_title));
    }
}
