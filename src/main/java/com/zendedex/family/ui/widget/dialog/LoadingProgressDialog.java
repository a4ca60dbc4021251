/*
 * Shows a modal loading dialog made of a progress bar and an optional tip line, inflated from
 * dialog_loading_progress. Every constructor calls initView, which sets up the window and binds
 * both view fields. Because of that, the tip methods can be used right after construction.
 */
package com.zendedex.family.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

public class LoadingProgressDialog extends Dialog {

    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.loadingTipTextView)
    XMWTextView loadingTipTextView;
    /**
     * Holds the handle from ButterKnife.bind. Unbinding through it nulls both view fields, and the
     * tip methods need those fields.
     */
    Unbinder unbinder = null;

    public LoadingProgressDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LoadingProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected LoadingProgressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * The window spans the full width, wraps its content's height and is centered. Its background
     * is transparent, so only the layout's own drawing shows.
     */
    private void initView(Context context) {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.dialog_loading_progress);
        // Binding must follow setContentView, because the two ids are looked up in the layout that
        // call inflates.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 设置提示语句
     */
    public void setTipText(String tipText) {
        // Null and "" both take the else branch. It blanks the text and sets GONE, so the tip
        // takes no space at all.
        if (!TextUtils.isEmpty(tipText)) {
            loadingTipTextView.setText(tipText);
            loadingTipTextView.setVisibility(View.VISIBLE);
        } else {
            loadingTipTextView.setText("");
            loadingTipTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Changes visibility only and keeps whatever text setTipText left. After an empty setTipText,
     * this shows a blank line.
     */
    public void showTip() {
        loadingTipTextView.setVisibility(View.VISIBLE);
    }

    public void hideTip() {
        loadingTipTextView.setVisibility(View.GONE);
    }

}
