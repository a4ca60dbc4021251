/*
 * Shows the classes for one day picked on a month calendar. Each pick sets the title to the month
 * and the date field to the day, then loadClasses fetches that day's classes and swaps in a new
 * adapter or the empty reminder. showToday moves the calendar to the current month and picks
 * today; it runs at start and whenever the title is tapped. Pull-to-refresh reloads the same date,
 * and tapping rl_view shows or hides the top content.
 */
package com.zendedex.family.ui.activity.study;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codbking.calendar.CalendarDateView;
import com.zendedex.family.R;
import com.zendedex.family.model.child.CourseClass;
import com.zendedex.family.ui.adapter.CourseAdapter;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.CourseApi;
import unnamed.RefreshHandler;
import unnamed.ToastUtils;

/**
 * The class calendar: the classes of the day picked.
 */
public class CalendarClassActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    XMWTextView tvLeft;
    @BindView(R.id.tv_title)
    XMWTextView tvTitle;
    @BindView(R.id.tv_right)
    XMWTextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.calendarDateView)
    CalendarDateView calendarDateView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_content_top)
    LinearLayout llContentTop;
    @BindView(R.id.lv_course)
    ListView lvCourse;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.tv_remind)
    XMWTextView tvRemind;
    @BindView(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    /**
     * Written only by the date-picked listener as a zero-padded year-month-day string and read by
     * every load; it is null until the first pick.
     */
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_class);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvRemind.setText(getString(R.string.noClassThisDay));
        calendarDateView.setOnDatePickedListener(new CalendarDateView.OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The calendar reports months counting from 1, matching the Calendar.MONTH + 1
                // passed to showMonth; month 3 with day 7 gives a date ending "-03-07".
                tvTitle.setText(String.format(Locale.US, "%04d-%02d", year, month));
                date = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
                loadClasses();
            }
        });
        ptrClassicFrameLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The indicator closes at once, and the reload keeps the last picked date.
                ptrClassicFrameLayout.refreshComplete();
                loadClasses();
            }

            @Override
            public void onLoadMore(PtrFrameLayout frame) {
                ptrClassicFrameLayout.refreshComplete();
            }
        });
        showToday();
    }

    private void showToday() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to match the calendar view's months.
        calendarDateView.showMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        calendarDateView.pickDay(today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The classes of the day picked.
     */
    private void loadClasses() {
        Map<String, String> params = new HashMap<>();
        // The day is sent exactly as the pick listener formatted it.
        params.put("date", date);
        CourseApi.getCalendarClasses(params, null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                List<CourseClass> classes = (List<CourseClass>) data;
                // A new adapter is set for each answer, so the list shows only the latest day's
                // classes.
                lvCourse.setAdapter(new CourseAdapter(classes, CalendarClassActivity.this));
                showList(classes.size());
            }

            @Override
            public void onProgress(long code, String message) {
                ToastUtils.showShortNow(message);
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_title, R.id.rl_view})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_left) {
            finish();
        } else if (v.getId() == R.id.tv_title) {
            showToday();
        } else if (v.getId() == R.id.rl_view) {
            // Each tap flips the top content between visible and gone.
            llContentTop.setVisibility(llContentTop.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    private void showList(int count) {
        // Zero classes hide the list frame and show the reminder.
        ptrClassicFrameLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }
}
