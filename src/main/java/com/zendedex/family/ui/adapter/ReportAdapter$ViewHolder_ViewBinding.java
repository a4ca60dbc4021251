/*
 * Binds the five views of a ReportAdapter.ViewHolder (time, category icon, lesson name, package
 * name and the check-report container) from a row view by id, each with its expected widget class.
 * unbind reads target, clears the field so any later call throws IllegalStateException, then nulls
 * all five references so the holder no longer points at the row's views.
 */
package com.zendedex.family.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoLinearLayout;

import unnamed.ViewBinder;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ViewHolder target;

  @UiThread
  public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = ViewBinder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", XMWTextView.class);
    target.ivIconTag = ViewBinder.findRequiredViewAsType(source, R.id.iv_icon_tag, "field 'ivIconTag'", XMWImageView.class);
    target.tvLessonName = ViewBinder.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'tvLessonName'", XMWTextView.class);
    target.tvPackageName = ViewBinder.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", XMWTextView.class);
    target.llCheckReport = ViewBinder.findRequiredViewAsType(source, R.id.ll_check_report, "field 'llCheckReport'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so this instance reads as unbound from here on.
    this.target = null;

    target.tvTime = null;
    target.ivIconTag = null;
    target.tvLessonName = null;
    target.tvPackageName = null;
    target.llCheckReport = null;
  }
}
