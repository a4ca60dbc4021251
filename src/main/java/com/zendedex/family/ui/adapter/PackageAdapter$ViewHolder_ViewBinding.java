/*
 * Binds the package-name text view of a PackageAdapter.ViewHolder from a row view by id, and
 * releases it on unbind. unbind nulls target before the field, so calling it a second time throws
 * IllegalStateException instead of clearing again.
 */
package com.zendedex.family.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.ViewBinder;

public class PackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageAdapter.ViewHolder target;

  @UiThread
  public PackageAdapter$ViewHolder_ViewBinding(PackageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPackageName = ViewBinder.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", XMWTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageName = null;
  }
}
