/*
 * Binds seven GuideFragment2 view fields from a given root: the skip text, the ll_jump container
 * and five guide images. Only ll_jump gets a click listener, which forwards to the fragment's
 * onViewClicked. unbind reverses the work in two steps: it nulls the fragment's fields, then
 * detaches the listener using a separate reference. A second unbind throws.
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

public class GuideFragment2_ViewBinding implements Unbinder {
  private GuideFragment2 target;

  /**
   * Holds the ll_jump view independently of target.llJump, because that field is already null by
   * the time unbind removes the listener.
   */
  private View llJumpView;

  @UiThread
  public GuideFragment2_ViewBinding(final GuideFragment2 target, View source) {
    this.target = target;

    target.tvJumpOver = ViewBinder.findRequiredViewAsType(source, R.id.tv_jump_over, "field 'tvJumpOver'", XMWTextView.class);
    View view;
    // One lookup serves both the field and the click method named in the description string; the
    // same View is then cast for the field and reused for the listener.
    view = ViewBinder.findRequiredView(source, R.id.ll_jump, "field 'llJump' and method 'onViewClicked'");
    target.llJump = ViewBinder.castView(view, R.id.ll_jump, "field 'llJump'", LinearLayout.class);
    llJumpView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGuideSecond = ViewBinder.findRequiredViewAsType(source, R.id.iv_guide_second, "field 'ivGuideSecond'", ImageView.class);
    target.ivOne = ViewBinder.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = ViewBinder.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = ViewBinder.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = ViewBinder.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment2 target = this.target;
    // Null target means unbind already ran; the binding cannot be reused afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJumpOver = null;
    target.llJump = null;
    target.ivGuideSecond = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;

    // llJumpView is the only remaining handle here, so detaching must use it rather than the
    // fragment's field.
    llJumpView.setOnClickListener(null);
    llJumpView = null;
  }
}
