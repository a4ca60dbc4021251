/*
 * Binds GuideActivity's viewPager field to the view with id view_pager and clears it again on
 * unbind. The one-argument constructor searches the activity window's decor view. unbind may run
 * once per binding; a second call throws.
 */
package com.zendedex.family.ui.activity.enter.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.zendedex.family.R;

import unnamed.ViewBinder;

public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first by unbind, so null here marks a binding that is
   * already released.
   */
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the search root, so the lookup sees whatever the window
    // holds when the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
