/*
 * Binds BindPasswordActivity's views to its fields, gives five of them a click listener, and
 * undoes both in unbind. For each clickable view the constructor looks it up, casts it into the
 * target field and keeps the raw view in a field of its own. It then attaches a listener that
 * passes the clicked view to the activity's single onViewClicked. tvBindMsg, the two edit texts
 * and rootView are bound as fields only. unbind runs once; a second call throws
 * IllegalStateException.
 */
package com.zendedex.family.ui.activity.enter.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWEditText;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoRelativeLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class BindPasswordActivity_ViewBinding implements Unbinder {
  private BindPasswordActivity target;

  private View tvAccountPasswordView;

  private View ivClearAccountView;

  private View ivClearPasswordView;

  private View tvGetLoginView;

  private View ivBackView;

  @UiThread
  public BindPasswordActivity_ViewBinding(BindPasswordActivity target) {
    // The one-argument form uses the window's decor view as the lookup root, so the activity's
    // content must already contain these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPasswordActivity_ViewBinding(final BindPasswordActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view in turn. The per-view fields keep each one
    // for unbind.
    View view;
    view = ViewBinder.findRequiredView(source, R.id.tv_account_password, "field 'tvAccountPassword' and method 'onViewClicked'");
    target.tvAccountPassword = ViewBinder.castView(view, R.id.tv_account_password, "field 'tvAccountPassword'", XMWTextView.class);
    tvAccountPasswordView = view;
    // All five listeners call the same onViewClicked, so the activity must tell them apart by the
    // clicked view it receives.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBindMsg = ViewBinder.findRequiredViewAsType(source, R.id.tv_bind_msg, "field 'tvBindMsg'", XMWTextView.class);
    target.etPhoneNum = ViewBinder.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", XMWEditText.class);
    view = ViewBinder.findRequiredView(source, R.id.iv_clear_account, "field 'ivClearAccount' and method 'onViewClicked'");
    target.ivClearAccount = ViewBinder.castView(view, R.id.iv_clear_account, "field 'ivClearAccount'", XMWImageView.class);
    ivClearAccountView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhonePassword = ViewBinder.findRequiredViewAsType(source, R.id.et_phone_password, "field 'etPhonePassword'", XMWEditText.class);
    view = ViewBinder.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword' and method 'onViewClicked'");
    target.ivClearPassword = ViewBinder.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'", XMWImageView.class);
    ivClearPasswordView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.tv_get_login, "field 'tvGetLogin' and method 'onViewClicked'");
    target.tvGetLogin = ViewBinder.castView(view, R.id.tv_get_login, "field 'tvGetLogin'", XMWTextView.class);
    tvGetLoginView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rootView = ViewBinder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", AutoRelativeLayout.class);
    // ivBack is both a field and a click target, and it is bound last, after rootView.
    view = ViewBinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewBinder.castView(view, R.id.iv_back, "field 'ivBack'", XMWImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPasswordActivity target = this.target;
    // Guards against a second unbind. The first call clears target, so any later call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, and this happens before the listeners are
    // detached.
    target.tvAccountPassword = null;
    target.tvBindMsg = null;
    target.etPhoneNum = null;
    target.ivClearAccount = null;
    target.etPhonePassword = null;
    target.ivClearPassword = null;
    target.tvGetLogin = null;
    target.rootView = null;
    target.ivBack = null;

    // Each kept view loses its listener, so the anonymous listeners, which capture target, no
    // longer hold the activity.
    tvAccountPasswordView.setOnClickListener(null);
    tvAccountPasswordView = null;
    ivClearAccountView.setOnClickListener(null);
    ivClearAccountView = null;
    ivClearPasswordView.setOnClickListener(null);
    ivClearPasswordView = null;
    tvGetLoginView.setOnClickListener(null);
    tvGetLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
