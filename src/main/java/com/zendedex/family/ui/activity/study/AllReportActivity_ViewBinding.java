/*
 * Binds the views of AllReportActivity's layout to the activity's fields and wires its clicks,
 * under the Butter Knife Unbinder contract. The constructor looks up each view by resource id
 * under a root view and casts it to the field's declared type. For the left and title views it
 * also keeps the view and sets a listener that passes the clicked view to target.onViewClicked.
 * unbind() undoes this once: it nulls every field, removes both listeners, and throws if it is
 * called again.
 */
package com.zendedex.family.ui.activity.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class AllReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind() sets it to null, which is how a repeated
   * unbind is detected.
   */
  private AllReportActivity target;

  /**
   * Kept apart from target.tvLeft so unbind() can still reach the view to remove its listener
   * after it has nulled the activity's field.
   */
  private View viewTvLeft;

  private View viewTvTitle;

  @UiThread
  public AllReportActivity_ViewBinding(AllReportActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllReportActivity_ViewBinding(final AllReportActivity target, View source) {
    this.target = target;

    View view;
    view = ViewBinder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = ViewBinder.castView(view, R.id.tv_left, "field 'tvLeft'", XMWTextView.class);
    viewTvLeft = view;
    // Both clickable views call the same target.onViewClicked, so that method has to tell them
    // apart by the View it receives.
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
    // The remaining views are only found and cast to the given class. No listener is attached to
    // them.
    target.tvRight = ViewBinder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", XMWTextView.class);
    target.layoutTitleBar = ViewBinder.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.tvTotalNumber = ViewBinder.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", XMWTextView.class);
    target.rlTotalNumber = ViewBinder.findRequiredViewAsType(source, R.id.rl_total_number, "field 'rlTotalNumber'", RelativeLayout.class);
    target.lvReport = ViewBinder.findRequiredViewAsType(source, R.id.lv_report, "field 'lvReport'", ListView.class);
    target.ptrClassicFrameLayout = ViewBinder.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.tvRemind = ViewBinder.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", XMWTextView.class);
    target.llEmpty = ViewBinder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllReportActivity target = this.target;
    // Reading and clearing this.target first makes unbind() single-use: a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.tvTotalNumber = null;
    target.rlTotalNumber = null;
    target.lvReport = null;
    target.ptrClassicFrameLayout = null;
    target.tvRemind = null;
    target.llEmpty = null;

    // Removing the listeners stops later clicks from calling into an activity whose view fields
    // are now null.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
