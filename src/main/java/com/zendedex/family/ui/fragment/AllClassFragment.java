/*
 * Shows the full course list in a pull-to-refresh list with an empty-state view. onCreateView
 * binds the views, sets the empty text and refresh handler, then starts the first load. Each load
 * replaces courseList with the reply and compares its size with the size shown before. Once a
 * refresh brings no more items, a fixed footer is added, and the footer then blocks further
 * pull-downs. A shared adapter over courseList is redrawn on each reply, and tapping a row either
 * shows a toast or opens the course detail screen, depending on the course's status.
 */
package com.zendedex.family.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zendedex.family.R;
import com.zendedex.family.model.child.Course;
import com.zendedex.family.model.parent.AllCourse;
import com.zendedex.family.ui.activity.study.CourseDetailActivity;
import com.zendedex.family.ui.activity.study.CourseProgressActivity;
import com.zendedex.family.ui.adapter.AllClassAdapter;
import com.zendedex.family.ui.base.fragment.BaseFragment;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.CourseApi;
import unnamed.RefreshHandler;
import unnamed.ToastUtils;

/**
 * 全部课程界面
 */
public class AllClassFragment extends BaseFragment {

    /**
     * Hosting activity, taken in onCreateView; the refresh runnables cast it to
     * CourseProgressActivity.
     */
    private Context context;
    private View rootView;
    private final static long REFRESH_DELAY_MS = 1200;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    private List<Course> courseList = new ArrayList<>();
    private AllClassAdapter adapter;
    private View footerView;
    private int PAGE_SIZE = 15; //默认加载页数 第一页15条
    /**
     * Size of the list before the latest reply, updated on a refresh reply; used to tell whether a
     * refresh brought new items.
     */
    private int loadedCount = 0;//加载总数
    /**
     * True after a pull-down, false after a load-more; only a true value lets a reply add the
     * footer.
     */
    private boolean refreshing = false;

    Unbinder unbinder;

    @BindView(R.id.lv_course)
    ListView lvCourse;

    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    @BindView(R.id.tv_remind)
    XMWTextView tvRemind;

    @BindView(R.id.ll_empty)
    AutoLinearLayout llEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initEmptyView and setupPullRefresh, which touch the bound
        // views.
        rootView = inflater.inflate(R.layout.fragment_all_class, container, false);
        context = getActivity();
        unbinder = ButterKnife.bind(this, rootView);
        initEmptyView();
        setupPullRefresh();
        //下载全部课程的数据
        loadCourses();
        return rootView;
    }

    @Override
    public void initEmptyView() {
        tvRemind.setText(context.getResources().getString(R.string.noRecordContactTeacher));
    }

    /**
     * 下拉刷新
     */
    private void setupPullRefresh() {
        ptrClassicFrameLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After a 1.2 s delay the header is closed, the host activity is told, and the
                // list reloads; the host must be a CourseProgressActivity or the cast throws.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrClassicFrameLayout.refreshComplete();
                        refreshing = true;
                        ((CourseProgressActivity)context).onListRefresh();
                        loadCourses();
                    }
                }, REFRESH_DELAY_MS);
            }

            @Override
            public void onLoadMore(PtrFrameLayout frame) {
                // Same steps as a pull-down, but with refreshing false, so the reply never adds
                // the footer.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrClassicFrameLayout.refreshComplete();
                        refreshing = false;
                        ((CourseProgressActivity)context).onListRefresh();
                        loadCourses();
                    }
                }, REFRESH_DELAY_MS);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //没有脚布局下拉刷新是有效的
                if (lvCourse.getFooterViewsCount() != 0) {
                    return false;
                } else {
                    return super.checkCanDoRefresh(frame, content, header);
                }
            }
        });
    }

    /**
     * 下载全部课程的数据
     */
    private void loadCourses() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        // Inflated once with no parent and reused, so the later remove and add act on the same
        // footer view.
        if (footerView == null) {
            footerView = LayoutInflater.from(context).inflate(R.layout.item_no_pull, null);
        }
        //回调
        CourseApi.getCourseList(null, null, new ApiCallback() {
            @Override
            public void onSuccess(Object model) {
                super.onSuccess(model);
                // A reply that comes after onDestroyView finds the views unbound and is dropped.
                if (lvCourse == null) {
                    return;
                }
                // Size before this reply. Example: 15 shown and a refresh returns 15, so 15 <= 15,
                // the footer is added and loadedCount stays 15; if it returns 20, loadedCount
                // becomes 20 and no footer is added.
                loadedCount = courseList.size();
                courseList.clear();
                // The reply must be an AllCourse or this cast throws.
                AllCourse allCourse = (AllCourse) model;
                // A null or empty reply leaves courseList cleared, so updateListView shows the
                // empty view.
                if (allCourse.getList() != null && allCourse.getList().size() != 0) {
                    courseList.addAll(allCourse.getList());
                    if (refreshing) {
                        if (allCourse.getList().size() <= loadedCount) {
                            loadedCount = allCourse.getList().size();
                            // Removing first keeps a single footer instead of stacking one more
                            // copy per refresh.
                            lvCourse.removeFooterView(footerView);
                            // Not selectable, so a tap on it is no course.
                            lvCourse.addFooterView(footerView, null, false);
                        } else {
                            loadedCount = allCourse.getList().size();
                        }
                    }
                }
                updateListView();
            }

            @Override
            public void onProgress(long code, String message) {
                // Only shows the reported message as a long toast; the list and flags stay as they
                // were.
                ToastUtils.showLongNow(message);
            }
        });
    }

    private void updateListView() {
        // The first call creates the adapter over courseList; later calls only notify it, since
        // the list object stays the same.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new AllClassAdapter(courseList, context);
            lvCourse.setAdapter(adapter);
        }
        // With no courses the whole refresh frame is hidden in favour of the empty layout.
        if (courseList.size() == 0) {
            ptrClassicFrameLayout.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        // Set again on every update, replacing the earlier listener.
        lvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The enter and exit calls bracket the click handling for the instrumentation
                // agent; the analytics tracker is called after.
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Status 2 only shows a toast; statuses other than 2 and 5 open the detail screen.
                if (courseList.get(position).getStatus() == 2) {
                    ToastUtils.showShortNow(context.getResources().getString(R.string.ContractTeacherFinshPay));
                }else if (courseList.get(position).getStatus()==5){
                }
                else {
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    // enrollId is passed as a string and the course as a Serializable, so Course
                    // must implement Serializable for this cast.
                    intent.putExtra("enrollId", String.valueOf(courseList.get(position).getEnroll_id()));
                    intent.putExtra("course", (Serializable) courseList.get(position));
                    startActivity(intent);
                }
                NBSActionInstrumentation.onItemClickExit();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the reply check in onSuccess relies on; unbinding twice
        // throws.
        unbinder.unbind();
    }
}
