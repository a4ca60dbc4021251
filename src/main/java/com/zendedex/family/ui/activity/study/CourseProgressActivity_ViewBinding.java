/*
 * Binds CourseProgressActivity's title bar, class and work count texts, a SlidingTabLayout and a
 * ViewPager to the activity's fields. The constructor looks up each id under a root view and casts
 * it to the declared type. It attaches one click listener, on tv_left, which forwards to
 * target.onViewClicked. unbind() works only once: it nulls all ten fields and then removes that
 * listener.
 */
package com.zendedex.family.ui.activity.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class CourseProgressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value here means the bindings were already released, and unbind()
   * then throws.
   */
  private CourseProgressActivity target;

  private View viewTvLeft;

  @UiThread
  public CourseProgressActivity_ViewBinding(CourseProgressActivity target) {
    // Resolves ids from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseProgressActivity_ViewBinding(final CourseProgressActivity target, View source) {
    this.target = target;

    View view;
    // tv_left is the only view wired for clicks. It is kept in viewTvLeft so its listener can be
    // detached later.
    view = ViewBinder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = ViewBinder.castView(view, R.id.tv_left, "field 'tvLeft'", XMWTextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = ViewBinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", XMWTextView.class);
    target.tvRight = ViewBinder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", XMWTextView.class);
    target.layoutTitleBar = ViewBinder.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.tvClassNumber = ViewBinder.findRequiredViewAsType(source, R.id.tv_class_number, "field 'tvClassNumber'", TextView.class);
    target.tvClassContent = ViewBinder.findRequiredViewAsType(source, R.id.tv_class_content, "field 'tvClassContent'", TextView.class);
    target.tvWorkNumber = ViewBinder.findRequiredViewAsType(source, R.id.tv_work_number, "field 'tvWorkNumber'", TextView.class);
    target.tvWorkContent = ViewBinder.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    // The tab layout and pager are only found and cast here. Connecting the tabs to the pager is
    // not done in this binding.
    target.stlSlidingTab = ViewBinder.findRequiredViewAsType(source, R.id.stl_sliding_tab, "field 'stlSlidingTab'", SlidingTabLayout.class);
    target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseProgressActivity target = this.target;
    // Nulling this.target up front is what makes a repeated unbind() fail rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.tvClassNumber = null;
    target.tvClassContent = null;
    target.tvWorkNumber = null;
    target.tvWorkContent = null;
    target.stlSlidingTab = null;
    target.viewPager = null;

    // Clearing the listener after the fields means clicks on tv_left stop reaching the unbound
    // activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
