/*
 * Binds BindPhoneActivity's views to its fields and wires four click listeners, then undoes both
 * in unbind. Each listener forwards the clicked view to onViewClicked. Each clickable view is kept
 * in a field of its own so unbind can detach its listener. The back button is bound for its click
 * only and has no field on the activity. A second unbind throws IllegalStateException.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View tvAccountPasswordView;

  private View tvGetMsgView;

  private View ivClearDataView;

  private View ivBackView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Looks up views under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = ViewBinder.findRequiredView(source, R.id.tv_account_password, "field 'tvAccountPassword' and method 'onViewClicked'");
    target.tvAccountPassword = ViewBinder.castView(view, R.id.tv_account_password, "field 'tvAccountPassword'", XMWTextView.class);
    tvAccountPasswordView = view;
    // Each listener forwards the clicked view, so onViewClicked must tell tvAccountPassword,
    // tvGetMsg, ivClearData and iv_back apart by the view it receives.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // etPhoneNum is bound as a field only, with no listener.
    target.etPhoneNum = ViewBinder.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", XMWEditText.class);
    view = ViewBinder.findRequiredView(source, R.id.tv_get_msg, "field 'tvGetMsg' and method 'onViewClicked'");
    target.tvGetMsg = ViewBinder.castView(view, R.id.tv_get_msg, "field 'tvGetMsg'", XMWTextView.class);
    tvGetMsgView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvBind is a field without a click listener here.
    target.tvBind = ViewBinder.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", XMWTextView.class);
    view = ViewBinder.findRequiredView(source, R.id.iv_clear_data, "field 'ivClearData' and method 'onViewClicked'");
    target.ivClearData = ViewBinder.castView(view, R.id.iv_clear_data, "field 'ivClearData'", XMWImageView.class);
    ivClearDataView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rootView = ViewBinder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", AutoRelativeLayout.class);
    // Only the click is bound for iv_back. unbind below clears its listener but has no target
    // field to null for it.
    view = ViewBinder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields are reset, a repeated call throws at the check
    // above.
    this.target = null;

    target.tvAccountPassword = null;
    target.etPhoneNum = null;
    target.tvGetMsg = null;
    target.tvBind = null;
    target.ivClearData = null;
    target.rootView = null;

    // Detaching the listeners drops the references they hold to the activity through the captured
    // target.
    tvAccountPasswordView.setOnClickListener(null);
    tvAccountPasswordView = null;
    tvGetMsgView.setOnClickListener(null);
    tvGetMsgView = null;
    ivClearDataView.setOnClickListener(null);
    ivClearDataView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
