/*
 * Binds CourseDetailActivity's views to the activity's fields. These are the title bar, class name
 * and content texts, a circular progress bar with its rate and percent texts, a pay-type image,
 * the detail list, the pull-to-refresh frame and empty-state views. The constructor resolves each
 * id under a root view and casts it to the field type. Only tv_left gets a click listener, which
 * forwards the clicked view to target.onViewClicked. unbind() may run only once: it nulls all
 * sixteen fields, then removes that single listener.
 */
package com.zendedex.family.ui.activity.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.CircleProgressBar;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null to mark the binding as cleared.
   */
  private CourseDetailActivity target;

  /**
   * The only clickable view here. It is stored so unbind() can remove its listener after
   * target.tvLeft is set to null.
   */
  private View viewTvLeft;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the lookup root, which assumes the activity's layout is
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast. The uncast reference is what gets the listener and is
    // saved in viewTvLeft.
    view = ViewBinder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = ViewBinder.castView(view, R.id.tv_left, "field 'tvLeft'", XMWTextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    // In this binding tv_title is only assigned. It receives no listener, so onViewClicked sees
    // clicks from tv_left only.
    target.tvTitle = ViewBinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", XMWTextView.class);
    target.tvRight = ViewBinder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", XMWTextView.class);
    target.layoutTitleBar = ViewBinder.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.tvClassNameTitle = ViewBinder.findRequiredViewAsType(source, R.id.tv_class_name_title, "field 'tvClassNameTitle'", XMWTextView.class);
    target.tvClassContent = ViewBinder.findRequiredViewAsType(source, R.id.tv_class_content, "field 'tvClassContent'", XMWTextView.class);
    target.tvClassName = ViewBinder.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", XMWTextView.class);
    target.tvFormal = ViewBinder.findRequiredViewAsType(source, R.id.tv_formal, "field 'tvFormal'", XMWTextView.class);
    // The progress bar and the rate text are separate fields. This binding does not link them, so
    // the activity updates each one itself.
    target.recommendProgressBar = ViewBinder.findRequiredViewAsType(source, R.id.recommend_progressBar, "field 'recommendProgressBar'", CircleProgressBar.class);
    target.recommendRateCircle = ViewBinder.findRequiredViewAsType(source, R.id.recommend_rate_circle, "field 'recommendRateCircle'", TextView.class);
    target.lvCourseDetail = ViewBinder.findRequiredViewAsType(source, R.id.lv_course_detail, "field 'lvCourseDetail'", ListView.class);
    target.ptrClassicFrameLayout = ViewBinder.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.tvRemind = ViewBinder.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", XMWTextView.class);
    target.llEmpty = ViewBinder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", AutoLinearLayout.class);
    target.ivPayType = ViewBinder.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", XMWImageView.class);
    target.tvPercentTag = ViewBinder.findRequiredViewAsType(source, R.id.tv_percent_tag, "field 'tvPercentTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must pair each binding
    // with exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.tvClassNameTitle = null;
    target.tvClassContent = null;
    target.tvClassName = null;
    target.tvFormal = null;
    target.recommendProgressBar = null;
    target.recommendRateCircle = null;
    target.lvCourseDetail = null;
    target.ptrClassicFrameLayout = null;
    target.tvRemind = null;
    target.llEmpty = null;
    target.ivPayType = null;
    target.tvPercentTag = null;

    // The listener is removed after the fields are nulled, so later clicks on tv_left no longer
    // reach the activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
