/*
 * Binds the four view fields of AlreadlyClassAdapter.ViewHolder, the static holder for
 * item_course_detail_item rows, and clears them on unbind. The constructor resolves each id in the
 * source view as XMWImageView or XMWTextView. unbind works once: it drops its target before
 * nulling the fields and throws IllegalStateException if called again.
 */
package com.zendedex.family.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.ViewBinder;

public class AlreadlyClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlreadlyClassAdapter.ViewHolder target;

  @UiThread
  public AlreadlyClassAdapter$ViewHolder_ViewBinding(AlreadlyClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIconTag = ViewBinder.findViewAsType(source, R.id.iv_icon_tag, "field 'ivIconTag'", XMWImageView.class);
    target.tvTitleWord = ViewBinder.findViewAsType(source, R.id.tv_title_word, "field 'tvTitleWord'", XMWTextView.class);
    target.tvTime = ViewBinder.findViewAsType(source, R.id.tv_time, "field 'tvTime'", XMWTextView.class);
    target.ivImageTag = ViewBinder.findViewAsType(source, R.id.iv_image_tag, "field 'ivImageTag'", XMWImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadlyClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeat call fail at the null check above.
    this.target = null;

    target.ivIconTag = null;
    target.tvTitleWord = null;
    target.tvTime = null;
    target.ivImageTag = null;
  }
}
