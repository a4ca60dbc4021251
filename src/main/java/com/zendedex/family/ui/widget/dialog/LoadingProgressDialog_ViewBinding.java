/*
 * Binds the two view fields of LoadingProgressDialog and releases them again. The constructor
 * looks each id up under a source view and writes the result into the dialog. unbind nulls both
 * fields.
 */
package com.zendedex.family.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.ViewBinder;

public class LoadingProgressDialog_ViewBinding implements Unbinder {
    private LoadingProgressDialog target;

    @UiThread
    public LoadingProgressDialog_ViewBinding(LoadingProgressDialog target) {
        // When no source is given, the search root is the dialog window's decor view, which
        // contains the inflated content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoadingProgressDialog_ViewBinding(LoadingProgressDialog target, View source) {
        this.target = target;

        // Each lookup gets the id, a quoted description of the field and the expected view class.
        target.loadingProgressBar = ViewBinder.findViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
        target.loadingTipTextView = ViewBinder.findViewAsType(source, R.id.loadingTipTextView, "field 'loadingTipTextView'", XMWTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadingProgressDialog target = this.target;
        // The target field doubles as the bound flag. A second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingProgressBar = null;
        target.loadingTipTextView = null;
    }
}
