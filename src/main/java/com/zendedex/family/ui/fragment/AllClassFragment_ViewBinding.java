/*
 * Binds and clears the view fields of AllClassFragment. The constructor looks up each of the four
 * views by id in the given root and stores it in the fragment, and unbind sets them back to null
 * once.
 */
package com.zendedex.family.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.ViewBinder;

public class AllClassFragment_ViewBinding implements Unbinder {
  private AllClassFragment target;

  @UiThread
  public AllClassFragment_ViewBinding(AllClassFragment target, View source) {
    this.target = target;

    // Each lookup carries the id, a text naming the field, and the expected class of the view.
    target.lvCourse = ViewBinder.bindView(source, R.id.lv_course, "field 'lvCourse'", ListView.class);
    target.ptrClassicFrameLayout = ViewBinder.bindView(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.tvRemind = ViewBinder.bindView(source, R.id.tv_remind, "field 'tvRemind'", XMWTextView.class);
    target.llEmpty = ViewBinder.bindView(source, R.id.ll_empty, "field 'llEmpty'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllClassFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later call hits the check above.
    this.target = null;

    target.lvCourse = null;
    target.ptrClassicFrameLayout = null;
    target.tvRemind = null;
    target.llEmpty = null;
  }
}
