/*
 * The study tab shows the current child's name in the title and that child's class reports in a
 * pull-to-refresh list. onCreateView binds the views and wires the clicks and the refresh handler.
 * onResume reloads the name and reports every time the tab comes back, so a child switched
 * elsewhere shows on return. The left end of the title bar opens course progress and the right end
 * opens all reports.
 */
package com.zendedex.family.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.model.parent.ReportSituation;
import com.zendedex.family.ui.activity.study.AllReportActivity;
import com.zendedex.family.ui.activity.study.CourseProgressActivity;
import com.zendedex.family.ui.adapter.MainReportAdapter;
import com.zendedex.family.ui.adapter.NoDataAdapter;
import com.zendedex.family.ui.base.fragment.BaseFragment;
import com.zendedex.family.ui.widget.view.XMWTextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.CourseApi;
import unnamed.DebouncedClickListener;
import unnamed.RefreshHandler;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * The study tab: the current child's class reports.
 */
public class StudyFragment extends BaseFragment {
    @BindView(R.id.lv_report)
    ListView lvReport;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.tv_left)
    XMWTextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    XMWTextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    /**
     * This is kept in order to release the bindings in onDestroyView; after that, every view field
     * is null.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_study, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views, which is why loadReports checks lvReport before using it.
        unbinder.unbind();
    }

    @Override
    public void initView() {
        tvLeft.setText(getString(R.string.courseProgress));
        tvRight.setText(getString(R.string.allReports));
        // One listener serves both ends of the title bar; onViewClicked tells them apart by id.
        DebouncedClickListener clickListener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onViewClicked(v);
            }
        };
        tvLeft.setOnClickListener(clickListener);
        tvRight.setOnClickListener(clickListener);
        ptrClassicFrameLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The indicator closes at once, and the list changes whenever loadReports answers.
                ptrClassicFrameLayout.refreshComplete();
                loadReports();
            }

            @Override
            public void onLoadMore(PtrFrameLayout frame) {
                // There is no paging here: a load-more gesture only closes the indicator.
                ptrClassicFrameLayout.refreshComplete();
            }
        });
    }

    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_left) {
            startActivity(new Intent(getActivity(), CourseProgressActivity.class));
        } else if (v.getId() == R.id.tv_right) {
            startActivity(new Intent(getActivity(), AllReportActivity.class));
        }
    }

    /**
     * The current child's name and reports each time the main screen comes back, as after a
     * switch of child.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The name is read on every resume rather than once, so the title follows whichever child
        // UserSession holds now.
        tvTitle.setText(UserSession.getInstance().getChildName());
        // The first load happens here rather than in initView, so it runs both on first display
        // and on every return.
        loadReports();
    }

    /**
     * The current child's class reports, or the no-data row when there is none.
     */
    public void loadReports() {
        CourseApi.getReportSituations(new HashMap<>(), null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                List<ReportSituation> reports = (List<ReportSituation>) data;
                // A reply that arrives after onDestroyView finds lvReport null and is dropped.
                if (lvReport != null) {
                    // An empty list gets NoDataAdapter, holding that same empty list, in place of
                    // the report adapter. A new adapter is set on every reply.
                    lvReport.setAdapter(reports.isEmpty() ? new NoDataAdapter(reports, getActivity()) : new MainReportAdapter(reports, getActivity()));
                }
            }

            @Override
            public void onProgress(long code, String message) {
                ToastUtils.showShortNow(message);
            }
        });
    }
}
