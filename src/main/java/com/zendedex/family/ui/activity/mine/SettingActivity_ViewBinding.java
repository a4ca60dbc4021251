/*
 * Binds SettingActivity's title bar, a tag image, and the cache-size, phone-number and version
 * text views onto the activity's fields. Clicks on the left title view, the clear-cache,
 * customer-number and update rows, and the logout view all go to onViewClicked(View), which
 * receives the tapped view. Those five views are also kept in this binder so unbind() can detach
 * their listeners. unbind() works once and then throws on any further call.
 */
package com.zendedex.family.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * There are five raw-view fields, matching the five listeners set in the constructor, and
   * unbind() nulls each after removing its listener.
   */
  private View tvLeftView;

  private View rlClearCacheView;

  private View rlCustomerNumberView;

  private View rlUpdateView;

  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the search root, so every id below must exist in the layout installed in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = ViewBinder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = ViewBinder.castView(view, R.id.tv_left, "field 'tvLeft'", XMWTextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = ViewBinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", XMWTextView.class);
    target.tvRight = ViewBinder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", XMWTextView.class);
    target.layoutTitleBar = ViewBinder.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    // ivTag and tvCacheSize are display-only bindings with no listener, so tapping them does not
    // reach onViewClicked.
    target.ivTag = ViewBinder.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", XMWImageView.class);
    target.tvCacheSize = ViewBinder.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", XMWTextView.class);
    // The clear-cache row, not the cache-size text above it, is the view that receives the click
    // listener.
    view = ViewBinder.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClicked'");
    target.rlClearCache = ViewBinder.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneNumber = ViewBinder.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", XMWTextView.class);
    view = ViewBinder.findRequiredView(source, R.id.rl_customer_number, "field 'rlCustomerNumber' and method 'onViewClicked'");
    target.rlCustomerNumber = ViewBinder.castView(view, R.id.rl_customer_number, "field 'rlCustomerNumber'", RelativeLayout.class);
    rlCustomerNumberView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onViewClicked'");
    target.rlUpdate = ViewBinder.castView(view, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    rlUpdateView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvVersion, like tvPhoneNumber, is bound with a typed lookup only and has no listener.
    target.tvVersion = ViewBinder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", XMWTextView.class);
    // The logout view is the last clickable binding and passes itself as v to the shared handler,
    // like the rows above.
    view = ViewBinder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = ViewBinder.castView(view, R.id.tv_logout, "field 'tvLogout'", XMWTextView.class);
    tvLogoutView = view;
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
    SettingActivity target = this.target;
    // Since this.target is cleared just below, any second unbind() call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including the display-only ones, so the activity holds no view
    // references after unbinding.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.ivTag = null;
    target.tvCacheSize = null;
    target.rlClearCache = null;
    target.tvPhoneNumber = null;
    target.rlCustomerNumber = null;
    target.rlUpdate = null;
    target.tvVersion = null;
    target.tvLogout = null;

    // Listeners are removed through the binder's own view fields because the activity's fields are
    // already null at this point.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    rlCustomerNumberView.setOnClickListener(null);
    rlCustomerNumberView = null;
    rlUpdateView.setOnClickListener(null);
    rlUpdateView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
