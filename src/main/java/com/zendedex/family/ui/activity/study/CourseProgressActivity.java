/*
 * Shows the child's used classes and times as "used/total" counts above a two-tab pager of course
 * lists. initView sets the title bar, builds a pager that creates AllClassFragment for page 0 and
 * AlreadlyClassFragment for page 1, and ties the sliding tabs to it. It then starts the first
 * onListRefresh, which fills the counts from CourseApi.getStudyProgress. The right end of the
 * title bar opens CalendarClassActivity.
 */
package com.zendedex.family.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendedex.family.R;
import com.zendedex.family.model.child.StudyProgress;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.fragment.AllClassFragment;
import com.zendedex.family.ui.fragment.AlreadlyClassFragment;
import com.zendedex.family.ui.widget.view.XMWTextView;

import java.util.HashMap;

import unnamed.ApiCallback;
import unnamed.CourseApi;
import unnamed.DebouncedClickListener;
import unnamed.ToastUtils;

/**
 * Course progress: classes and times used, with the lists of all courses and classes attended.
 */
public class CourseProgressActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    XMWTextView tvLeft;
    @BindView(R.id.tv_title)
    XMWTextView tvTitle;
    @BindView(R.id.tv_right)
    XMWTextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tv_class_number)
    TextView tvClassNumber;
    @BindView(R.id.tv_class_content)
    TextView tvClassContent;
    @BindView(R.id.tv_work_number)
    TextView tvWorkNumber;
    @BindView(R.id.tv_work_content)
    TextView tvWorkContent;
    @BindView(R.id.stl_sliding_tab)
    SlidingTabLayout stlSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_progress);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(getString(R.string.courseProgress));
        tvRight.setText(getString(R.string.classCalendar));
        // tv_right is not among the @OnClick ids, so this listener is the only path by which its
        // clicks reach onViewClicked and open the calendar.
        tvRight.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onViewClicked(v);
            }
        });
        tvClassContent.setText(getString(R.string.classesUsed));
        tvWorkContent.setText(getString(R.string.timesUsed));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The page index picks the fragment; the cast gives both branches of the
                // conditional the common type Fragment.
                return position == 0 ? (Fragment) new AllClassFragment() : new AlreadlyClassFragment();
            }

            @Override
            public int getCount() {
                // This must stay equal to the number of titles passed to the tab strip below, or a
                // page would have no tab.
                return 2;
            }
        });
        // Titles match pages by index: "all courses" labels page 0 and "classes attended" labels
        // page 1.
        stlSlidingTab.setViewPager(viewPager, new String[]{getString(R.string.allCourses), getString(R.string.classesAttended)});
        onListRefresh();
    }

    /**
     * Fetches the child's progress again; the two lists call it when pulled.
     */
    public void onListRefresh() {
        // The request is sent with an empty parameter map, so it names no child itself.
        CourseApi.getStudyProgress(new HashMap<>(), null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // A reply that comes after onDestroy finds the views unbound and is dropped.
                if (tvClassNumber == null) {
                    return;
                }
                StudyProgress progress = (StudyProgress) data;
                // Shown as used over total: 3 used of 20 gives "3/20". The next line does the same
                // for times.
                tvClassNumber.setText(progress.getUse_num() + "/" + progress.getAll_num());
                tvWorkNumber.setText(progress.getUse_times() + "/" + progress.getAll_times());
            }

            @Override
            public void onProgress(long code, String message) {
                // Messages arriving through onProgress only show as a toast, and the counts keep
                // their last values.
                ToastUtils.showShortNow(message);
            }
        });
    }

    @OnClick({R.id.tv_left})
    public void onViewClicked(View v) {
        // Both ends of the title bar route here, the back arrow through @OnClick and the calendar
        // link through the listener set in initView.
        if (v.getId() == R.id.tv_left) {
            finish();
        } else if (v.getId() == R.id.tv_right) {
            startActivity(new Intent(this, CalendarClassActivity.class));
        }
    }
}
