/*
 * Binds the four view fields of a CourseDetailAdapter.ViewHolder to views looked up by id in an
 * inflated row, and clears them again on unbind. The constructor fills the fields from the source
 * view. unbind drops the stored target before nulling the fields, so a second unbind call throws
 * IllegalStateException.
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

public class CourseDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. Null afterwards marks the bindings as cleared.
     */
    private CourseDetailAdapter.ViewHolder target;

    @UiThread
    public CourseDetailAdapter$ViewHolder_ViewBinding(CourseDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup passes the row view, a layout id, a field description string and the widget
        // class the field expects.
        target.ivIconTag = ViewBinder.findRequiredViewAsType(source, R.id.iv_icon_tag, "field 'ivIconTag'", XMWImageView.class);
        target.tvTitleWord = ViewBinder.findRequiredViewAsType(source, R.id.tv_title_word, "field 'tvTitleWord'", XMWTextView.class);
        target.tvTime = ViewBinder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", XMWTextView.class);
        target.ivImageTag = ViewBinder.findRequiredViewAsType(source, R.id.iv_image_tag, "field 'ivImageTag'", XMWImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIconTag = null;
        target.tvTitleWord = null;
        target.tvTime = null;
        target.ivImageTag = null;
    }
}
