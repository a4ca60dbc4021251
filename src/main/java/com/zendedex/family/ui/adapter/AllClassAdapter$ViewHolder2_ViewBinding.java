/*
 * Binds the five view fields of AllClassAdapter.ViewHolder2, the holder for rows whose course
 * status is not 1, and releases them on unbind. The constructor stores the target, then resolves
 * each view id in source as the field's declared type. unbind clears the target reference first,
 * then nulls each field.
 */
package com.zendedex.family.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.ViewBinder;

public class AllClassAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private AllClassAdapter.ViewHolder2 target;

  @UiThread
  public AllClassAdapter$ViewHolder2_ViewBinding(AllClassAdapter.ViewHolder2 target, View source) {
    this.target = target;

    target.tvTitle = ViewBinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", XMWTextView.class);
    target.tvProgramName = ViewBinder.findViewAsType(source, R.id.tv_program_name, "field 'tvProgramName'", XMWTextView.class);
    target.tvClassName = ViewBinder.findViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", XMWTextView.class);
    target.tvCourseProgress = ViewBinder.findViewAsType(source, R.id.tv_course_progress, "field 'tvCourseProgress'", XMWTextView.class);
    target.ivPayType = ViewBinder.findViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", XMWImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllClassAdapter.ViewHolder2 target = this.target;
    // A null target means unbind already ran, so a second call throws rather than quietly nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProgramName = null;
    target.tvClassName = null;
    target.tvCourseProgress = null;
    target.ivPayType = null;
  }
}
