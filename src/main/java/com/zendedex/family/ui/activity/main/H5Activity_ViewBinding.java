/*
 * Binds H5Activity's title-bar text views, title-bar layout and web view from a root view onto the
 * activity's fields, and sends clicks on the left title view to the activity's no-argument
 * onViewClicked(). The constructor does every lookup and wires the listener at once, and unbind()
 * reverses this and may run only once per binder.
 */
package com.zendedex.family.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View tvLeftView;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    // Looks up views under the window's decor view, the root of the activity's view hierarchy, so
    // the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    view = ViewBinder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = ViewBinder.castView(view, R.id.tv_left, "field 'tvLeft'", XMWTextView.class);
    tvLeftView = view;
    // The anonymous listener captures the final target parameter, so the view holds a reference to
    // the activity until unbind() detaches it.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = ViewBinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", XMWTextView.class);
    target.tvRight = ViewBinder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", XMWTextView.class);
    target.layoutTitleBar = ViewBinder.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.webView = ViewBinder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.webView = null;

    // tvLeftView is kept in its own field because target.tvLeft is nulled just above and can no
    // longer reach the view.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
