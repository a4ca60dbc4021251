/*
 * Declares without bodies the operations each screen exposes: loading dialogs, soft-keyboard
 * control, permission requests with a BaseActivity.PermissionCallback, view unbinding, and a set
 * of launchActivity variants. The launch variants combine an optional Bundle, Intent flags and a
 * request code. The ForResult forms take the request code that onActivityResult later receives, as
 * SwitchChildActivity does with REQUEST_BIND. Concrete subclasses supply every body, since none is
 * given here.
 */
package com.zendedex.family.ui.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * <p>Description: [the common surface of every screen: loading dialog, keyboard, permissions and
 * launching other screens]</p>
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    protected abstract boolean isActive();

    protected abstract void deactivate();

    public abstract void setPermissionCallback(BaseActivity.PermissionCallback callback);

    public abstract boolean requestPermissions(String[] permissions);

    public abstract void showLoadingDialog();

    public abstract void showLoadingDialogWithMessage(String msg);

    public abstract void showLoadingDialogCancelable(String msg, boolean cancelable);

    public abstract void updateLoadingMessage(String msg);

    public abstract void hideLoadingDialog();

    public abstract void dismissLoadingDialog();

    public abstract boolean isLoadingDialogShowing();

    public abstract InputMethodManager getInputMethodManager();

    public abstract void showKeyboardFor(EditText et);

    public abstract void hideKeyboard();

    public abstract void hideKeyboardFor(EditText et);

    public abstract void releaseInputFocus();

    public abstract void fixInputMethodLeak(Context context);

    public abstract void launchActivity(Context calleeCtx, Class<?> calleeCls);

    public abstract void launchActivityWithBundle(Context calleeCtx, Class<?> calleeCls, Bundle data);

    public abstract void launchActivityWithFlags(Context calleeCtx, Class<?> calleeCls, int flags);

    /**
     * This is the most general plain launch; the three shorter launchActivity forms take the same
     * arguments, minus the data, the flags or both.
     */
    public abstract void launchActivityWithFlagsAndBundle(Context calleeCtx, Class<?> calleeCls, Bundle data, int flags);

    public abstract void launchActivityForResult(Context calleeCtx, Class<?> calleeCls, int requestCode);

    public abstract void launchActivityForResultWithBundle(Context calleeCtx, Class<?> calleeCls, Bundle data, int requestCode);

    public abstract void launchActivityForResultWithFlags(Context calleeCtx, Class<?> calleeCls, int flags, int requestCode);

    public abstract void launchActivityForResultWithFlagsAndBundle(Context calleeCtx, Class<?> calleeCls, Bundle data, int flags, int requestCode);

    public abstract void unbindViews();
}
