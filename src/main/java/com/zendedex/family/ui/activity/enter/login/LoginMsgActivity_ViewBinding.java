/*
 * Binds LoginMsgActivity's six view fields and wires two clickable views, the back container
 * rl_back and the tv_msg_login text, to the activity's onViewClicked. Both listeners call the same
 * method and pass the clicked View, which is all that tells the two sources apart. The
 * one-argument constructor searches the window's decor view. unbind nulls the six fields, then
 * detaches both listeners through the kept View references, and throws on a repeat call.
 */
package com.zendedex.family.ui.activity.enter.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.VerifyCodeView;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoRelativeLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class LoginMsgActivity_ViewBinding implements Unbinder {
  private LoginMsgActivity target;

  /**
   * Same object as target.rlBack, retained so its listener can be removed after that field is
   * nulled.
   */
  private View rlBackView;

  /**
   * Same object as target.tvMsgLogin, retained for the same reason as rlBackView.
   */
  private View tvMsgLoginView;

  @UiThread
  public LoginMsgActivity_ViewBinding(LoginMsgActivity target) {
    // Delegates with the decor view as root, so lookups cover the whole window content present at
    // this moment.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMsgActivity_ViewBinding(final LoginMsgActivity target, View source) {
    this.target = target;

    target.ivBack = ViewBinder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", XMWImageView.class);
    View view;
    view = ViewBinder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = ViewBinder.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Forwards to the shared handler with v set to the rl_back view.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSendPhone = ViewBinder.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", XMWTextView.class);
    target.verifyCodeView = ViewBinder.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    // The local view is reassigned here; rlBackView already keeps the earlier view, so overwriting
    // the local loses nothing.
    view = ViewBinder.findRequiredView(source, R.id.tv_msg_login, "field 'tvMsgLogin' and method 'onViewClicked'");
    target.tvMsgLogin = ViewBinder.castView(view, R.id.tv_msg_login, "field 'tvMsgLogin'", XMWTextView.class);
    tvMsgLoginView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootView = ViewBinder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field so that a second unbind is caught by the check above.
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvSendPhone = null;
    target.verifyCodeView = null;
    target.tvMsgLogin = null;
    target.rootView = null;

    // Each listener is cleared through its kept reference, since the matching target fields were
    // nulled above.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvMsgLoginView.setOnClickListener(null);
    tvMsgLoginView = null;
  }
}
