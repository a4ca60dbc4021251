/*
 * Binds StudyFragment's report list, its pull-to-refresh container and its title bar views from
 * the inflated layout, and clears them again on unbind. No click listeners are registered, so
 * unbind only nulls the fields after checking that it has not already run.
 */
package com.zendedex.family.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.ViewBinder;

public class StudyFragment_ViewBinding implements Unbinder {
    private StudyFragment target;

    @UiThread
    public StudyFragment_ViewBinding(StudyFragment target, View source) {
        this.target = target;

        target.lvReport = ViewBinder.findViewAsType(source, R.id.lv_report, "field 'lvReport'", ListView.class);
        target.ptrClassicFrameLayout = ViewBinder.findViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.tvLeft = ViewBinder.findViewAsType(source, R.id.tv_left, "field 'tvLeft'", XMWTextView.class);
        // The title is bound as a plain TextView, while the left and right title views are
        // XMWTextView.
        target.tvTitle = ViewBinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = ViewBinder.findViewAsType(source, R.id.tv_right, "field 'tvRight'", XMWTextView.class);
        target.layoutTitleBar = ViewBinder.findViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvReport = null;
        target.ptrClassicFrameLayout = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.layoutTitleBar = null;
    }
}
