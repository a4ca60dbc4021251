/*
 * Fills five of GuideFragment1's view fields from a supplied root view and routes clicks on the
 * ll_jump container to the fragment's onViewClicked. All lookups happen in the constructor. unbind
 * nulls the same fields, then detaches the listener, and can run only once.
 */
package com.zendedex.family.ui.activity.enter.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class GuideFragment1_ViewBinding implements Unbinder {
  private GuideFragment1 target;

  /**
   * Same object as target.llJump, kept here so unbind can still reach it to remove the listener
   * after the fragment's fields are nulled.
   */
  private View llJumpView;

  @UiThread
  public GuideFragment1_ViewBinding(final GuideFragment1 target, View source) {
    this.target = target;

    target.tvJumpOver = ViewBinder.findRequiredViewAsType(source, R.id.tv_jump_over, "field 'tvJumpOver'", XMWTextView.class);
    View view;
    view = ViewBinder.findRequiredView(source, R.id.ll_jump, "field 'llJump' and method 'onViewClicked'");
    target.llJump = ViewBinder.castView(view, R.id.ll_jump, "field 'llJump'", LinearLayout.class);
    llJumpView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps a
    // reference to the fragment; unbind sets it to null.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMain = ViewBinder.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    target.ivContent = ViewBinder.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.ivA = ViewBinder.findRequiredViewAsType(source, R.id.iv_a, "field 'ivA'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment1 target = this.target;
    // Clearing this.target before anything else makes a repeated unbind fail at this check instead
    // of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJumpOver = null;
    target.llJump = null;
    target.ivMain = null;
    target.ivContent = null;
    target.ivA = null;

    llJumpView.setOnClickListener(null);
    llJumpView = null;
  }
}
