/*
 * Binds and unbinds the eighteen views of the row that MainReportAdapter.ViewHolder wraps, which
 * getView uses for reports that have homework entries. The constructor resolves each view from
 * source by id and stores it on the holder. unbind takes the holder back, nulls the same eighteen
 * fields and leaves this object unable to unbind again.
 */
package com.zendedex.family.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.AlwaysMarqueeTextView;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoLinearLayout;

import unnamed.ViewBinder;

/**
 * Paired with ViewHolder by name: ButterKnife.bind(holder, view) locates this class as the
 * holder's class name plus _ViewBinding.
 */
public class MainReportAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled here; it is set to null once unbind has run.
     */
    private MainReportAdapter.ViewHolder target;

    @UiThread
    public MainReportAdapter$ViewHolder_ViewBinding(MainReportAdapter.ViewHolder target, View source) {
        this.target = target;

        // Beyond the fifteen views that ViewHolder1's binding covers, this adds three more.
        // llContent is the container that receives one sub-row per homework entry; the others are
        // llContentDiscipline and tvTitleBelow.
        target.ivPythonTag = ViewBinder.findViewAsType(source, R.id.iv_python_tag, "field 'ivPythonTag'", XMWImageView.class);
        target.tvTitleName = ViewBinder.findViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", AlwaysMarqueeTextView.class);
        target.rlTopTag = ViewBinder.findViewAsType(source, R.id.rl_top_tag, "field 'rlTopTag'", RelativeLayout.class);
        target.llContent = ViewBinder.findViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.ivLeftConnected = ViewBinder.findViewAsType(source, R.id.iv_left_connected, "field 'ivLeftConnected'", XMWImageView.class);
        target.tvHomeworkTag1 = ViewBinder.findViewAsType(source, R.id.tv_homework_tag_1, "field 'tvHomeworkTag1'", XMWTextView.class);
        target.ivBelowStart1 = ViewBinder.findViewAsType(source, R.id.iv_below_start_1, "field 'ivBelowStart1'", XMWImageView.class);
        target.ivBelowStart2 = ViewBinder.findViewAsType(source, R.id.iv_below_start_2, "field 'ivBelowStart2'", XMWImageView.class);
        target.ivBelowStart3 = ViewBinder.findViewAsType(source, R.id.iv_below_start_3, "field 'ivBelowStart3'", XMWImageView.class);
        target.ivBelowStart4 = ViewBinder.findViewAsType(source, R.id.iv_below_start_4, "field 'ivBelowStart4'", XMWImageView.class);
        target.ivBelowStart5 = ViewBinder.findViewAsType(source, R.id.iv_below_start_5, "field 'ivBelowStart5'", XMWImageView.class);
        target.tvHomework3 = ViewBinder.findViewAsType(source, R.id.tv_homework_3, "field 'tvHomework3'", XMWTextView.class);
        target.tvTeacherGradeTag2 = ViewBinder.findViewAsType(source, R.id.tv_TeacherGrade_tag_2, "field 'tvTeacherGradeTag2'", XMWTextView.class);
        target.tvHomeworkContent3 = ViewBinder.findViewAsType(source, R.id.tv_homework_content_3, "field 'tvHomeworkContent3'", TextView.class);
        target.llContentDiscipline = ViewBinder.findViewAsType(source, R.id.ll_content_discipline, "field 'llContentDiscipline'", AutoLinearLayout.class);
        target.llReport = ViewBinder.findViewAsType(source, R.id.ll_report, "field 'llReport'", AutoLinearLayout.class);
        target.tvTitleBelow = ViewBinder.findViewAsType(source, R.id.tv_title_below, "field 'tvTitleBelow'", TextView.class);
        target.tvTitle = ViewBinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainReportAdapter.ViewHolder target = this.target;
        // Throws on a repeat call, since the first call sets target to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Must clear exactly the fields assigned in the constructor. Adding a @BindView field to
        // ViewHolder means adding it both there and here.
        target.ivPythonTag = null;
        target.tvTitleName = null;
        target.rlTopTag = null;
        target.llContent = null;
        target.ivLeftConnected = null;
        target.tvHomeworkTag1 = null;
        target.ivBelowStart1 = null;
        target.ivBelowStart2 = null;
        target.ivBelowStart3 = null;
        target.ivBelowStart4 = null;
        target.ivBelowStart5 = null;
        target.tvHomework3 = null;
        target.tvTeacherGradeTag2 = null;
        target.tvHomeworkContent3 = null;
        target.llContentDiscipline = null;
        target.llReport = null;
        target.tvTitleBelow = null;
        target.tvTitle = null;
    }
}
