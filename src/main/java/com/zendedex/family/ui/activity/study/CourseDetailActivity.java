/*
 * Shows one course package and its lessons. initView fills the header from the Course passed in
 * the intent extra "course", then sets up pull-to-refresh. The first load and every pull both go
 * through loadLessons, which asks CourseApi for the lessons of the intent's "enrollId" and gives
 * them to a new CourseDetailAdapter. showList then shows either the list or the empty notice,
 * depending on the lesson count.
 */
package com.zendedex.family.ui.activity.study;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendedex.family.R;
import com.zendedex.family.model.child.Course;
import com.zendedex.family.model.child.CourseDetail;
import com.zendedex.family.ui.adapter.AllClassAdapter;
import com.zendedex.family.ui.adapter.CourseDetailAdapter;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.widget.view.CircleProgressBar;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.CourseApi;
import unnamed.RefreshHandler;
import unnamed.ReportViewHelper;
import unnamed.ToastUtils;

/**
 * A course package's detail and its lessons.
 */
public class CourseDetailActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    XMWTextView tvLeft;
    @BindView(R.id.tv_title)
    XMWTextView tvTitle;
    @BindView(R.id.tv_right)
    XMWTextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tv_class_name_title)
    XMWTextView tvClassNameTitle;
    @BindView(R.id.tv_class_content)
    XMWTextView tvClassContent;
    @BindView(R.id.tv_class_name)
    XMWTextView tvClassName;
    @BindView(R.id.tv_formal)
    XMWTextView tvFormal;
    @BindView(R.id.recommend_progressBar)
    CircleProgressBar recommendProgressBar;
    @BindView(R.id.recommend_rate_circle)
    TextView recommendRateCircle;
    @BindView(R.id.lv_course_detail)
    ListView lvCourseDetail;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.tv_remind)
    XMWTextView tvRemind;
    @BindView(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    @BindView(R.id.iv_pay_type)
    XMWImageView ivPayType;
    @BindView(R.id.tv_percent_tag)
    TextView tvPercentTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        // Binding has to come after setContentView, because ButterKnife finds each @BindView id in
        // the inflated layout; until this line every view field is null.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Without the "course" extra the header keeps whatever the layout holds, but the lessons
        // still load.
        Course course = (Course) getIntent().getSerializableExtra("course");
        if (course != null) {
            tvClassNameTitle.setText(course.getPackage_name());
            tvClassName.setText(course.getPackage_name());
            tvClassContent.setText(AllClassAdapter.getProgressText(course));
            tvFormal.setText(AllClassAdapter.getTypeName(course.getCourse_type()));
            int payIcon = ReportViewHelper.getPayTypeIcon(course.getStatus());
            // When getPayTypeIcon returns -1 the image is hidden, and setImageResource is never
            // given that value.
            ivPayType.setVisibility(payIcon == -1 ? View.GONE : View.VISIBLE);
            if (payIcon != -1) {
                ivPayType.setImageResource(payIcon);
            }
            String learnt = AllClassAdapter.getPercent(course);
            recommendRateCircle.setText(learnt);
            tvPercentTag.setText("%");
            // The same text shown in the circle is parsed to drive the progress bar, so getPercent
            // has to return a plain number: "75" draws 75 with the "%" tag set beside it.
            recommendProgressBar.setTargetPercent(Float.valueOf(learnt));
        }
        tvRemind.setText(getString(R.string.noRecordContactTeacher));
        ptrClassicFrameLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The pull indicator closes at once instead of waiting for the reply, so the list
                // just changes in place when loadLessons answers.
                ptrClassicFrameLayout.refreshComplete();
                loadLessons();
            }

            @Override
            public void onLoadMore(PtrFrameLayout frame) {
                // There is no paging here: a load-more gesture only closes the indicator.
                ptrClassicFrameLayout.refreshComplete();
            }
        });
        loadLessons();
    }

    private void loadLessons() {
        Map<String, String> params = new HashMap<>();
        // The enrollment id comes only from the intent; if the extra is missing, the map holds a
        // null value under "enrollId".
        params.put("enrollId", getIntent().getStringExtra("enrollId"));
        CourseApi.getCourseDetail(params, null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                List<CourseDetail.Courses.Course> lessons = ((CourseDetail) data).getCourses().getList();
                // Each reply builds a new adapter instead of updating the old one, so a refresh
                // replaces the whole list.
                lvCourseDetail.setAdapter(new CourseDetailAdapter(lessons, CourseDetailActivity.this));
                showList(lessons.size());
            }

            @Override
            public void onProgress(long code, String message) {
                // Messages delivered through onProgress are only shown as a short toast, and the
                // list keeps what it showed before.
                ToastUtils.showShortNow(message);
            }
        });
    }

    @OnClick({R.id.tv_left})
    public void onViewClicked(View v) {
        // Only the back arrow is bound here, and it closes the screen.
        finish();
    }

    private void showList(int count) {
        // Zero lessons hides the refresh layout and shows the empty notice, which carries the
        // contact-teacher text set in initView; any other count does the reverse.
        ptrClassicFrameLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }
}
