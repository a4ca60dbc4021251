/*
 * Connects a MainReportAdapter.ViewHolder1 to the child views of one inflated row and later
 * disconnects it. The constructor looks up fifteen views of source by layout id and writes each
 * into a package-visible field of the holder. unbind nulls those same fields and drops the holder
 * reference, so each binding can be undone exactly once.
 */
package com.zendedex.family.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * ButterKnife.bind finds this class by name: the holder's class name followed by _ViewBinding.
 * Renaming either class breaks that pairing.
 */
public class MainReportAdapter$ViewHolder1_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs. After that it is null, and that null is what marks
     * the binding as already cleared.
     */
    private MainReportAdapter.ViewHolder1 target;

    @UiThread
    public MainReportAdapter$ViewHolder1_ViewBinding(MainReportAdapter.ViewHolder1 target, View source) {
        this.target = target;

        // Each lookup passes the row view, the id, a text naming the target field, and the class
        // the view is expected to have. The holder's field types must match these classes.
        target.ivPythonTag = ViewBinder.findViewAsType(source, R.id.iv_python_tag, "field 'ivPythonTag'", XMWImageView.class);
        target.tvTitleName = ViewBinder.findViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", AlwaysMarqueeTextView.class);
        target.rlTopTag = ViewBinder.findViewAsType(source, R.id.rl_top_tag, "field 'rlTopTag'", RelativeLayout.class);
        target.tvHomeworkTag1 = ViewBinder.findViewAsType(source, R.id.tv_homework_tag_1, "field 'tvHomeworkTag1'", XMWTextView.class);
        target.ivBelowStart1 = ViewBinder.findViewAsType(source, R.id.iv_below_start_1, "field 'ivBelowStart1'", XMWImageView.class);
        target.ivBelowStart2 = ViewBinder.findViewAsType(source, R.id.iv_below_start_2, "field 'ivBelowStart2'", XMWImageView.class);
        target.ivBelowStart3 = ViewBinder.findViewAsType(source, R.id.iv_below_start_3, "field 'ivBelowStart3'", XMWImageView.class);
        target.ivBelowStart4 = ViewBinder.findViewAsType(source, R.id.iv_below_start_4, "field 'ivBelowStart4'", XMWImageView.class);
        target.ivBelowStart5 = ViewBinder.findViewAsType(source, R.id.iv_below_start_5, "field 'ivBelowStart5'", XMWImageView.class);
        target.tvHomework3 = ViewBinder.findViewAsType(source, R.id.tv_homework_3, "field 'tvHomework3'", XMWTextView.class);
        target.tvTeacherGradeTag2 = ViewBinder.findViewAsType(source, R.id.tv_TeacherGrade_tag_2, "field 'tvTeacherGradeTag2'", XMWTextView.class);
        target.tvHomeworkContent3 = ViewBinder.findViewAsType(source, R.id.tv_homework_content_3, "field 'tvHomeworkContent3'", TextView.class);
        target.ivLeftConnected = ViewBinder.findViewAsType(source, R.id.iv_left_connected, "field 'ivLeftConnected'", XMWImageView.class);
        target.llReport = ViewBinder.findViewAsType(source, R.id.ll_report, "field 'llReport'", AutoLinearLayout.class);
        target.tvTitle = ViewBinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainReportAdapter.ViewHolder1 target = this.target;
        // A second call finds target already null and throws, because the first call nulled it
        // just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields. The local copy is then used to null every
        // field the constructor assigned, so this list must stay in step with the constructor's.
        this.target = null;

        target.ivPythonTag = null;
        target.tvTitleName = null;
        target.rlTopTag = null;
        target.tvHomeworkTag1 = null;
        target.ivBelowStart1 = null;
        target.ivBelowStart2 = null;
        target.ivBelowStart3 = null;
        target.ivBelowStart4 = null;
        target.ivBelowStart5 = null;
        target.tvHomework3 = null;
        target.tvTeacherGradeTag2 = null;
        target.tvHomeworkContent3 = null;
        target.ivLeftConnected = null;
        target.llReport = null;
        target.tvTitle = null;
    }
}
