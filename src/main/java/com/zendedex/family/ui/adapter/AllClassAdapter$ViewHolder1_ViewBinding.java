/*
 * Fills the six view fields of AllClassAdapter.ViewHolder1 from an inflated row, and clears them
 * again on unbind. The constructor stores the target, then looks up each id in source and returns
 * it as the class passed with it. That class matches the field's declared type, so the two must
 * change together. unbind works only once: it drops the target before nulling the fields, so a
 * second call throws IllegalStateException.
 */
package com.zendedex.family.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.CircleProgressBar;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.ViewBinder;

public class AllClassAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private AllClassAdapter.ViewHolder1 target;

  @UiThread
  public AllClassAdapter$ViewHolder1_ViewBinding(AllClassAdapter.ViewHolder1 target, View source) {
    this.target = target;

    // The quoted string names the field each lookup fills. tv_class_name here receives the package
    // name, not a class name.
    target.tvClassName = ViewBinder.findViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", XMWTextView.class);
    target.tvClassContent = ViewBinder.findViewAsType(source, R.id.tv_class_content, "field 'tvClassContent'", XMWTextView.class);
    target.tvProgramName = ViewBinder.findViewAsType(source, R.id.tv_program_name, "field 'tvProgramName'", XMWTextView.class);
    target.tvClassType = ViewBinder.findViewAsType(source, R.id.tv_class_type, "field 'tvClassType'", XMWTextView.class);
    target.recommendProgressBar = ViewBinder.findViewAsType(source, R.id.recommend_progressBar, "field 'recommendProgressBar'", CircleProgressBar.class);
    target.recommendRateCircle = ViewBinder.findViewAsType(source, R.id.recommend_rate_circle, "field 'recommendRateCircle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllClassAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder release the row's views; the holder must not touch them
    // after this.
    target.tvClassName = null;
    target.tvClassContent = null;
    target.tvProgramName = null;
    target.tvClassType = null;
    target.recommendProgressBar = null;
    target.recommendRateCircle = null;
  }
}
