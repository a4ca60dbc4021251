/*
 * Binds NickNameActivity's title bar and name edit text onto the activity's fields. Both the left
 * and the right title views send clicks to onViewClicked(View), which receives the tapped view.
 * Unlike the other title bars in this package, tvRight here is clickable, so the binder keeps two
 * raw views for unbind() to detach.
 */
package com.zendedex.family.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWEditText;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View tvLeftView;

  /**
   * Holds the right title view only so unbind() can clear its listener after target.tvRight is
   * nulled.
   */
  private View tvRightView;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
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
    // tvRight uses findRequiredView plus castView instead of the single typed lookup because the
    // plain View is also needed for the listener.
    view = ViewBinder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = ViewBinder.castView(view, R.id.tv_right, "field 'tvRight'", XMWTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleBar = ViewBinder.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    // The name edit text is bound without a listener, so reading it is left to the activity.
    target.etName = ViewBinder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", XMWEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    // unbind() nulls this.target on its first call, so a later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.etName = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    // Clearing this listener removes the last reference the right title view holds to the
    // activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
