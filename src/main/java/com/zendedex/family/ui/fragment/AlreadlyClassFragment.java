/*
 * Shows the classes already taken in a pull-to-refresh list with an empty-state view. Each load
 * asks for page 1 with the page size held in PAGE_SIZE. A pull-down grows that size by 15 and a
 * load-more sets it back to 15, so a pull-down refetches a longer first page. The reply replaces
 * alreadyClassList and, on a pull-down, is compared with the previous size; when no new items
 * arrive, a footer is added and further pull-downs are blocked. Row taps are only reported to
 * instrumentation and analytics.
 */
package com.zendedex.family.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.zendedex.family.model.child.AlreadlyClass;
import com.zendedex.family.model.child.UserInfo;
import com.zendedex.family.model.parent.AllAlreadlyClass;
import com.zendedex.family.ui.activity.study.CourseProgressActivity;
import com.zendedex.family.ui.adapter.AlreadlyClassAdapter;
import com.zendedex.family.ui.base.fragment.BaseFragment;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.CourseApi;
import unnamed.RefreshHandler;
import unnamed.ToastUtils;

/**
 * 我的课程－已上课程界面
 */
public class AlreadlyClassFragment extends BaseFragment {

    private Context context;
    private View rootView;
    private final static long REFRESH_DELAY_MS = 1200;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<AlreadlyClass> alreadyClassList = new ArrayList<>();
    private AlreadlyClassAdapter adapter;
    private UserInfo userInfo;
    private View footerView;
    /**
     * Sent as pageSize. Example: it starts at 15, becomes 30 and then 45 on two pull-downs, and a
     * load-more sets it to 15 again.
     */
    private int PAGE_SIZE = 15; //默认加载页数 第一页15条
    /**
     * Size shown before the latest reply, used to tell whether a pull-down brought new items.
     */
    private int loadedCount = 0;//加载总数
    private boolean refreshing = false; //第一页不需要 增加页数 第二页起 往上增加

    Unbinder unbinder;

    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    @BindView(R.id.lv_course)
    ListView lvCourse;

    @BindView(R.id.tv_remind)
    XMWTextView tvRemind;

    @BindView(R.id.ll_empty)
    AutoLinearLayout llEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes first, since the next two calls use the bound views.
        rootView = inflater.inflate(R.layout.fragment_class_alreadly, container, false);
        context = getActivity();
        unbinder = ButterKnife.bind(this, rootView);
        initEmptyView();
        setupPullRefresh();
        //下载已上课程的数据
        loadClasses();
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
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrClassicFrameLayout.refreshComplete();
                        refreshing = true;
                        // Grows before the request is built, so this pull-down already asks for 15
                        // more items than the last one.
                        PAGE_SIZE += 15;
                        ((CourseProgressActivity)context).onListRefresh();
                        loadClasses();
                    }
                }, REFRESH_DELAY_MS);
            }

            @Override
            public void onLoadMore(PtrFrameLayout frame) {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrClassicFrameLayout.refreshComplete();
                        refreshing = false;
                        // Back to one 15-item page; with refreshing false the reply will not touch
                        // the footer.
                        PAGE_SIZE = 15;
                        ((CourseProgressActivity)context).onListRefresh();
                        loadClasses();
                    }
                }, REFRESH_DELAY_MS);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //有脚布局下拉刷新是无效的
                if (lvCourse.getFooterViewsCount() != 0) {
                    return false;
                } else {
                    return super.checkCanDoRefresh(frame, content, header);
                }
            }
        });
    }

    /**
     * 下载已上课程的数据
     */
    private void loadClasses() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        // Page is always 1; only the size changes between loads.
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        if (footerView == null) {
            // Inflated once with no parent and reused, so the later remove and add act on one
            // view.
            footerView = LayoutInflater.from(context).inflate(R.layout.item_no_pull, null);
        }
        //回调
        CourseApi.getCourseRecord(params, null, new ApiCallback() {
            @Override
            public void onSuccess(Object model) {
                super.onSuccess(model);
                // A reply that comes after onDestroyView finds the views unbound and is dropped.
                if (lvCourse == null) {
                    return;
                }
                // Previous size, kept for the comparison. Example: 15 shown, a pull-down asks for
                // 30 and gets 22, which is above 15, so loadedCount becomes 22 with no footer; the
                // next asks for 45 and gets 22, and 22 <= 22 adds the footer.
                loadedCount = alreadyClassList.size();
                alreadyClassList.clear();
                // The reply must be an AllAlreadlyClass or this cast throws.
                AllAlreadlyClass allAlreadlyClass = (AllAlreadlyClass) model;
                // A null or empty reply leaves the list cleared and the empty view shown.
                if (allAlreadlyClass.getList() != null && allAlreadlyClass.getList().size() != 0) {
                    alreadyClassList.addAll(allAlreadlyClass.getList());
                    if (refreshing) {
                        if (allAlreadlyClass.getList().size() <= loadedCount) {
                            loadedCount = allAlreadlyClass.getList().size();
                            // Removing first keeps a single footer instead of one more copy per
                            // refresh.
                            lvCourse.removeFooterView(footerView);
                            // Added as a selectable footer, so a tap on it reaches the row handler
                            // below, which reads no item from the list.
                            lvCourse.addFooterView(footerView);
                        } else {
                            loadedCount = allAlreadlyClass.getList().size();
                        }
                    }
                }
                updateListView();
            }

            @Override
            public void onProgress(long code, String message) {
                // Only shows the reported message as a long toast; the list and page size stay as
                // they were.
                ToastUtils.showLongNow(message);
            }
        });
    }

    private void updateListView() {
        // Created once over alreadyClassList and then only notified, since the list is refilled in
        // place.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new AlreadlyClassAdapter(alreadyClassList, context);
            lvCourse.setAdapter(adapter);
        }
        // With no classes the whole refresh frame is hidden in favour of the empty layout.
        if (alreadyClassList.size() == 0) {
            ptrClassicFrameLayout.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        // Rows open nothing; a tap is only passed to the instrumentation agent and the analytics
        // tracker.
        lvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                NBSActionInstrumentation.onItemClickExit();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which lets onSuccess drop late replies; a second unbind throws.
        unbinder.unbind();
    }
}
