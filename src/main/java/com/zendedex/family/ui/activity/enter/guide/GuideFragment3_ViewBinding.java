/*
 * Binds six GuideFragment3 view fields from a given root view. Unlike the first two guide
 * fragments, ll_jump is bound here only as a plain field; the clickable view is tv_taste, whose
 * clicks go to the fragment's onViewClicked. unbind nulls the fields, detaches that one listener,
 * and throws if called twice.
 */
package com.zendedex.family.ui.activity.enter.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.DebouncedClickListener;
import unnamed.ViewBinder;

public class GuideFragment3_ViewBinding implements Unbinder {
  private GuideFragment3 target;

  /**
   * Kept separately from target.tvTaste so unbind can detach the listener after the fragment's
   * fields are cleared.
   */
  private View tvTasteView;

  @UiThread
  public GuideFragment3_ViewBinding(final GuideFragment3 target, View source) {
    this.target = target;

    target.tvJumpOver = ViewBinder.findRequiredViewAsType(source, R.id.tv_jump_over, "field 'tvJumpOver'", XMWTextView.class);
    // Plain lookup with no listener, so tapping ll_jump on this page triggers nothing through this
    // binding.
    target.llJump = ViewBinder.findRequiredViewAsType(source, R.id.ll_jump, "field 'llJump'", LinearLayout.class);
    target.ivGuideSecond = ViewBinder.findRequiredViewAsType(source, R.id.iv_guide_second, "field 'ivGuideSecond'", ImageView.class);
    target.ivBoy = ViewBinder.findRequiredViewAsType(source, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
    target.ivGirl = ViewBinder.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
    View view;
    view = ViewBinder.findRequiredView(source, R.id.tv_taste, "field 'tvTaste' and method 'onViewClicked'");
    target.tvTaste = ViewBinder.castView(view, R.id.tv_taste, "field 'tvTaste'", TextView.class);
    tvTasteView = view;
    // The listener captures target; it remains reachable from the tv_taste view until unbind sets
    // the listener to null.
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
    GuideFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJumpOver = null;
    target.llJump = null;
    target.ivGuideSecond = null;
    target.ivBoy = null;
    target.ivGirl = null;
    target.tvTaste = null;

    // Done after the fields are nulled, which is why the separate tvTasteView reference is needed.
    tvTasteView.setOnClickListener(null);
    tvTasteView = null;
  }
}
