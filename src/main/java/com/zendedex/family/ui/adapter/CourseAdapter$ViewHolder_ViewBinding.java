/*
 * Binds the twelve view fields of CourseAdapter.ViewHolder from an item_course row, and clears
 * them on unbind. Most fields resolve as XMWTextView or XMWImageView. tvTeacherName, tvAssistant,
 * tvLector and tvTag are looked up as plain TextView to match their declared types, so a field's
 * type and the class passed here must change together. unbind runs once: it drops the target,
 * nulls all twelve fields and throws IllegalStateException on a second call.
 */
package com.zendedex.family.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.ViewBinder;

public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.ViewHolder target;

  @UiThread
  public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIconTag = ViewBinder.findViewAsType(source, R.id.iv_icon_tag, "field 'ivIconTag'", XMWImageView.class);
    target.tvTitle = ViewBinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", XMWTextView.class);
    target.tvTime = ViewBinder.findViewAsType(source, R.id.tv_time, "field 'tvTime'", XMWTextView.class);
    target.tvClassName = ViewBinder.findViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", XMWTextView.class);
    target.tvClassRate = ViewBinder.findViewAsType(source, R.id.tv_class_rate, "field 'tvClassRate'", XMWTextView.class);
    // classNumber breaks the tv and iv naming of the other fields but binds the same way, through
    // the class_number id.
    target.classNumber = ViewBinder.findViewAsType(source, R.id.class_number, "field 'classNumber'", XMWTextView.class);
    target.tvTeacherName = ViewBinder.findViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvSchoolArea = ViewBinder.findViewAsType(source, R.id.tv_school_area, "field 'tvSchoolArea'", XMWTextView.class);
    target.tvAssistant = ViewBinder.findViewAsType(source, R.id.tv_assistant, "field 'tvAssistant'", TextView.class);
    target.tvTeacher = ViewBinder.findViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", XMWTextView.class);
    // In the adapter tvTeacher receives the classroom text, and tvLector the lecturer name.
    target.tvLector = ViewBinder.findViewAsType(source, R.id.tv_lector, "field 'tvLector'", TextView.class);
    target.tvTag = ViewBinder.findViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null check above relies on this assignment to reject a second unbind.
    this.target = null;

    target.ivIconTag = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvClassName = null;
    target.tvClassRate = null;
    target.classNumber = null;
    target.tvTeacherName = null;
    target.tvSchoolArea = null;
    target.tvAssistant = null;
    target.tvTeacher = null;
    target.tvLector = null;
    target.tvTag = null;
  }
}
