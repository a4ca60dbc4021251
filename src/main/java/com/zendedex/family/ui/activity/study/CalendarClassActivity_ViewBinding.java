/*
 * Binds CalendarClassActivity's title bar, calendar view, course list, pull-to-refresh frame,
 * empty-state views and an rl_view container to the activity's fields. The constructor resolves
 * each id under a root view and casts it to the field type. Three views get click listeners that
 * forward to target.onViewClicked: tv_left, tv_title and, last of all, rl_view. Each of those
 * three is also kept in its own field. unbind() is single-use: it nulls all thirteen activity
 * fields, then clears and drops the three listeners.
 */
package com.zendedex.family.ui.activity.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.codbking.calendar.CalendarDateView;
import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class CalendarClassActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(). A second unbind() relies on this to throw rather than clear the fields
   * again.
   */
  private CalendarClassActivity target;

  private View viewTvLeft;

  private View viewTvTitle;

  /**
   * Holds the rl_view instance so its listener can be removed once target.rlView has already been
   * nulled.
   */
  private View viewRlView;

  @UiThread
  public CalendarClassActivity_ViewBinding(CalendarClassActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarClassActivity_ViewBinding(final CalendarClassActivity target, View source) {
    this.target = target;

    View view;
    // The local variable is reused for each clickable view. Its value is copied into a field
    // before the next lookup overwrites it.
    view = ViewBinder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = ViewBinder.castView(view, R.id.tv_left, "field 'tvLeft'", XMWTextView.class);
    viewTvLeft = view;
    // Every listener in this binding calls the same onViewClicked, so the activity has to branch
    // on the view passed in.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = ViewBinder.castView(view, R.id.tv_title, "field 'tvTitle'", XMWTextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = ViewBinder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", XMWTextView.class);
    target.layoutTitleBar = ViewBinder.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.activityMain = ViewBinder.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    // Plain lookups like this one only cast to the stated class. No listener is set, so nothing
    // extra is held for unbind().
    target.calendarDateView = ViewBinder.findRequiredViewAsType(source, R.id.calendarDateView, "field 'calendarDateView'", CalendarDateView.class);
    target.llContent = ViewBinder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llContentTop = ViewBinder.findRequiredViewAsType(source, R.id.ll_content_top, "field 'llContentTop'", LinearLayout.class);
    target.lvCourse = ViewBinder.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", ListView.class);
    target.ptrClassicFrameLayout = ViewBinder.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.tvRemind = ViewBinder.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", XMWTextView.class);
    target.llEmpty = ViewBinder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", AutoLinearLayout.class);
    // rl_view is bound after the plain lookups. It is the third view whose listener unbind() must
    // clear.
    view = ViewBinder.findRequiredView(source, R.id.rl_view, "field 'rlView' and method 'onViewClicked'");
    target.rlView = ViewBinder.castView(view, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    viewRlView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarClassActivity target = this.target;
    // Taking and nulling this.target before any other step makes a repeated unbind() throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.activityMain = null;
    target.calendarDateView = null;
    target.llContent = null;
    target.llContentTop = null;
    target.lvCourse = null;
    target.ptrClassicFrameLayout = null;
    target.tvRemind = null;
    target.llEmpty = null;
    target.rlView = null;

    // The listeners are cleared after the activity's fields are nulled, using the copies kept in
    // this binding.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewRlView.setOnClickListener(null);
    viewRlView = null;
  }
}
