/*
 * Binds the views of BindMsgActivity to its fields, wires two click handlers, and clears both
 * again on unbind. The constructor looks up each view in the source view and stores it on the
 * target. For each clickable view it also keeps a reference, so unbind can remove that view's
 * listener. Both clicks go to the same onViewClicked, which must tell them apart by the view it
 * receives. unbind may run once; a second call throws.
 */
package com.zendedex.family.ui.activity.enter.bind;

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

public class BindMsgActivity_ViewBinding implements Unbinder {
  private BindMsgActivity target;

  private View rlBackView;

  private View tvMsgLoginView;

  @UiThread
  public BindMsgActivity_ViewBinding(BindMsgActivity target) {
    // Uses the activity's window decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMsgActivity_ViewBinding(final BindMsgActivity target, View source) {
    this.target = target;

    View view;
    // ivBack is bound as a field only; the back click goes through rlBack instead.
    target.ivBack = ViewBinder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", XMWImageView.class);
    view = ViewBinder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = ViewBinder.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The listener forwards the clicked view, here rlBack, to the activity.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSendPhone = ViewBinder.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", XMWTextView.class);
    target.verifyCodeView = ViewBinder.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    view = ViewBinder.findRequiredView(source, R.id.tv_msg_login, "field 'tvMsgLogin' and method 'onViewClicked'");
    target.tvMsgLogin = ViewBinder.castView(view, R.id.tv_msg_login, "field 'tvMsgLogin'", XMWTextView.class);
    tvMsgLoginView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rootView = ViewBinder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMsgActivity target = this.target;
    // Because target is cleared first, any later call fails here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvSendPhone = null;
    target.verifyCodeView = null;
    target.tvMsgLogin = null;
    target.rootView = null;

    // Removes the listeners from the kept views, so the anonymous listeners, which capture target,
    // no longer hold the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvMsgLoginView.setOnClickListener(null);
    tvMsgLoginView = null;
  }
}
