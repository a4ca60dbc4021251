/*
 * Binds eight LoginPhoneActivity view fields. Four of them, tv_account_password, iv_clear_data,
 * tv_get_msg and tv_user_pact, also get click listeners that all call the activity's single
 * onViewClicked with the clicked View. The other four, tvLogin, etPhoneNum, llUserPact and
 * rootView, are plain lookups. The one-argument constructor searches the window's decor view.
 * unbind nulls every field, then detaches all four listeners, and throws if called again.
 */
package com.zendedex.family.ui.activity.enter.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWEditText;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoRelativeLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  /**
   * The four View fields below each mirror one clickable target field, so the listeners can be
   * removed in unbind after those fields are nulled.
   */
  private View accountPasswordView;

  private View clearDataView;

  private View getMsgView;

  private View userPactView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Uses the decor view as the search root, so the layout must already be in the window for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: find the view, cast it into the target field, keep it in a
    // binding field, then attach the listener.
    View view;
    view = ViewBinder.findRequiredView(source, R.id.tv_account_password, "field 'tvAccountPassword' and method 'onViewClicked'");
    target.tvAccountPassword = ViewBinder.castView(view, R.id.tv_account_password, "field 'tvAccountPassword'", XMWTextView.class);
    accountPasswordView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up as a plain TextView with no listener, so clicks on tv_Login are not routed through
    // this binding.
    target.tvLogin = ViewBinder.findRequiredViewAsType(source, R.id.tv_Login, "field 'tvLogin'", TextView.class);
    target.etPhoneNum = ViewBinder.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", XMWEditText.class);
    view = ViewBinder.findRequiredView(source, R.id.iv_clear_data, "field 'ivClearData' and method 'onViewClicked'");
    target.ivClearData = ViewBinder.castView(view, R.id.iv_clear_data, "field 'ivClearData'", XMWImageView.class);
    clearDataView = view;
    // Like the other three listeners, this passes the view to the same onViewClicked; the handler
    // gets iv_clear_data as v.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.tv_get_msg, "field 'tvGetMsg' and method 'onViewClicked'");
    target.tvGetMsg = ViewBinder.castView(view, R.id.tv_get_msg, "field 'tvGetMsg'", TextView.class);
    getMsgView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.tv_user_pact, "field 'tvUserPact' and method 'onViewClicked'");
    target.tvUserPact = ViewBinder.castView(view, R.id.tv_user_pact, "field 'tvUserPact'", XMWTextView.class);
    userPactView = view;
    // The last clickable view; after this, the local view is not reassigned.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUserPact = ViewBinder.findRequiredViewAsType(source, R.id.ll_user_pact, "field 'llUserPact'", LinearLayout.class);
    target.rootView = ViewBinder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first means any later unbind fails at the check above instead of clearing
    // fields twice.
    this.target = null;

    target.tvAccountPassword = null;
    target.tvLogin = null;
    target.etPhoneNum = null;
    target.ivClearData = null;
    target.tvGetMsg = null;
    target.tvUserPact = null;
    target.llUserPact = null;
    target.rootView = null;

    // Listeners are detached in the same order they were attached, each through its kept
    // reference, because the target's fields are already null.
    accountPasswordView.setOnClickListener(null);
    accountPasswordView = null;
    clearDataView.setOnClickListener(null);
    clearDataView = null;
    getMsgView.setOnClickListener(null);
    getMsgView = null;
    userPactView.setOnClickListener(null);
    userPactView = null;
  }
}
