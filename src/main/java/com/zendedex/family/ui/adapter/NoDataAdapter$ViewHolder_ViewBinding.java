/*
 * Binds the two views of a NoDataAdapter.ViewHolder from a row view by id, and clears them again
 * on unbind. The target reference also marks whether bindings are live: unbind nulls it before
 * clearing the view fields.
 */
package com.zendedex.family.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.ViewBinder;

public class NoDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind, so a second unbind throws
   * IllegalStateException.
   */
  private NoDataAdapter.ViewHolder target;

  @UiThread
  public NoDataAdapter$ViewHolder_ViewBinding(NoDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRemind = ViewBinder.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", XMWTextView.class);
    target.llEmpty = ViewBinder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemind = null;
    target.llEmpty = null;
  }
}
