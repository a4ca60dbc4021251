/*
 * Lists the child's reports, optionally narrowed to one course package. loadPackages fills
 * packages with an all entry followed by the server's packages, and tapping the title opens them
 * in a dialog; a choice sets enrollId and the title and reloads. loadReports sends enrollId only
 * when it is non-zero, replaces the list adapter with the answer, shows the count and switches
 * between the list and the empty view. Pull-to-refresh runs loadReports again with the current
 * filter.
 */
package com.zendedex.family.ui.activity.study;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zendedex.family.R;
import com.zendedex.family.model.child.PackageItem;
import com.zendedex.family.model.child.Report;
import com.zendedex.family.ui.activity.main.H5Activity;
import com.zendedex.family.ui.adapter.PackageAdapter;
import com.zendedex.family.ui.adapter.ReportAdapter;
import com.zendedex.family.ui.base.activity.BaseActivity;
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
 * All the current child's reports.
 */
public class AllReportActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    XMWTextView tvLeft;
    @BindView(R.id.tv_title)
    XMWTextView tvTitle;
    @BindView(R.id.tv_right)
    XMWTextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tv_total_number)
    XMWTextView tvTotalNumber;
    @BindView(R.id.rl_total_number)
    RelativeLayout rlTotalNumber;
    @BindView(R.id.lv_report)
    ListView lvReport;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.tv_remind)
    XMWTextView tvRemind;
    @BindView(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    /**
     * Filled asynchronously; until the first answer arrives, the title dialog has no entries.
     */
    private final List<PackageItem> packages = new ArrayList<>();
    /**
     * 0 means no package filter; it starts at 0, so the first load asks for all reports.
     */
    private int enrollId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_report);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(getString(R.string.allPackages));
        tvRemind.setText(getString(R.string.noRecordContactTeacher));
        ptrClassicFrameLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The pull indicator closes at once, before the request starts, so it does not
                // wait for the answer.
                ptrClassicFrameLayout.refreshComplete();
                loadReports();
            }

            @Override
            public void onLoadMore(PtrFrameLayout frame) {
                // There is no paging: load-more only closes the indicator.
                ptrClassicFrameLayout.refreshComplete();
            }
        });
        // Both requests start together and finish independently; neither waits for the other.
        loadPackages();
        loadReports();
    }

    /**
     * The child's course packages, after an entry for all of them.
     */
    private void loadPackages() {
        CourseApi.getPackages(new HashMap<>(), null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The all entry gets only a name and sits at index 0, so dialog positions match
                // list indexes.
                PackageItem all = new PackageItem();
                all.setPackage_name(getString(R.string.allPackages));
                // Clearing first keeps a repeated load from adding a second all entry.
                packages.clear();
                packages.add(all);
                packages.addAll((List<PackageItem>) data);
            }

            @Override
            public void onProgress(long code, String message) {
                ToastUtils.showShortNow(message);
            }
        });
    }

    /**
     * The reports of the package chosen, or of all when none is.
     */
    private void loadReports() {
        Map<String, String> params = new HashMap<>();
        if (enrollId != 0) {
            // For example, enrollId 12 is sent as the string "12".
            params.put("enrollId", String.valueOf(enrollId));
        }
        CourseApi.getAllReports(params, null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                final List<Report> reports = (List<Report>) data;
                // The count shown is the size of this answer, so it follows the current filter.
                tvTotalNumber.setText(String.valueOf(reports.size()));
                lvReport.setAdapter(new ReportAdapter(reports, AllReportActivity.this));
                // The listener captures this answer's list, so a tapped position maps to the
                // report on screen.
                lvReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The NBS enter and exit calls bracket the click and the Sensors call
                        // follows it; the page opened is the report's detail URL under the
                        // ReportDetail title.
                        NBSActionInstrumentation.onItemClickEnter(view, position, this);
                        startActivity(new Intent(AllReportActivity.this, H5Activity.class).putExtra("title", getString(R.string.ReportDetail))
                                .putExtra("url", reports.get(position).getReport_detail_url()));
                        NBSActionInstrumentation.onItemClickExit();
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    }
                });
                showList(reports.size());
            }

            @Override
            public void onProgress(long code, String message) {
                ToastUtils.showShortNow(message);
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_title})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_left) {
            finish();
        } else if (v.getId() == R.id.tv_title) {
            // Besides the list, the adapter also gets the current title and enrollId.
            new AlertDialog.Builder(this).setAdapter(new PackageAdapter(packages, this, tvTitle.getText().toString(), enrollId),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which indexes packages directly, because the dialog shows that same
                            // list; choosing the all entry takes that entry's enroll id.
                            enrollId = packages.get(which).getEnroll_id();
                            tvTitle.setText(packages.get(which).getPackage_name());
                            loadReports();
                        }
                    }).show();
        }
    }

    private void showList(int count) {
        // An empty answer hides the pull frame and shows the reminder, and any report reverses
        // that.
        ptrClassicFrameLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }
}
