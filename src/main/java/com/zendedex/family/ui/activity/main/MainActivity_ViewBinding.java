/*
 * Looks up the view pager and root layout from a root view and assigns them straight to
 * MainActivity's fields. unbind() nulls them again and throws if it is called twice. No click
 * listeners are attached here, so this binder holds no view fields of its own.
 */
package com.zendedex.family.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zendedex.family.R;

import unnamed.ViewBinder;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rootView = ViewBinder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the activity's fields makes any repeated unbind() fail the null check
    // above.
    this.target = null;

    target.viewPager = null;
    target.rootView = null;
  }
}
