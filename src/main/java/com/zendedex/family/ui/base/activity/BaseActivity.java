/*
 * Gives every subclass shared lifecycle, permission, loading-dialog, keyboard and navigation
 * helpers. onCreate drops the title bar, appends the activity to the shared
 * ApiConfig.activityStack and marks it active; onDestroy clears the flag, takes the activity off
 * the stack and releases queued handler work, the dialog, input focus and bound views.
 * requestPermissions records the permissions still missing and asks for them under one request
 * code, and onRequestPermissionsResult reports the outcome to the single registered
 * PermissionCallback. The loading dialog is built lazily and reused until dismissLoadingDialog
 * drops it.
 */
package com.zendedex.family.ui.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Unbinder;

import com.zendedex.family.ui.widget.dialog.LoadingProgressDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiConfig;

/**
 * <p>Description: [BaseActivity 管理一些通用的Activity功能，被所有Activity继承]</p>
 */

public abstract class BaseActivity extends BaseAppCompatActivity {


    /**
     * Released and set back to null by unbindViews, which onDestroy calls.
     */
    protected Unbinder unbinder = null;
    /**
     * Volatile, and also read and written through the synchronized isActive and deactivate;
     * onCreate and onDestroy write it directly.
     */
    protected volatile boolean active = false;

    /**
     * Bound to the looper of the thread that constructs the activity; onDestroy removes every
     * pending callback and message.
     */
    protected Handler handler = new Handler();
    protected LoadingProgressDialog progressDialog = null;

    protected InputMethodManager inputMethodManager = null;
    protected EditText currentEditText = null;

    /**
     * False until the first onResume after creation.
     */
    private boolean resumed = false;
    private boolean permissionPending = false;
    /**
     * Permissions from the latest requestPermissions call that were not yet granted; emptied at
     * the start of each request and when a result arrives.
     */
    private List<String> pendingPermissions = new ArrayList<>();
    private PermissionCallback permissionCallback = null;
    /**
     * Marks this class's own requests so onRequestPermissionsResult can pass other codes to the
     * superclass.
     */
    private static final int PERMISSION_REQUEST_CODE = 1234;


    /**
     * 将当前Activity加入Activity栈，并标记为活动状态
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The stack is shared static state, created by whichever activity starts first.
        if (ApiConfig.activityStack == null) {
            ApiConfig.activityStack = new ArrayList<>();
        }
        ApiConfig.activityStack.add(this);
        // Logs the class name of every activity on the stack, then a blank entry after the last
        // one.
        for (int i = 0; i < ApiConfig.activityStack.size(); i++) {
            Log.d("fly", ApiConfig.activityStack.get(i).getClass().getSimpleName());
            if ((i == ApiConfig.activityStack.size() - 1)) {
                Log.d("fly", " ");
            }
        }

        active = true;

    }

    @Override
    protected synchronized boolean isActive() {

        return active;
    }

    @Override
    protected synchronized void deactivate() {

        active = false;
    }

    /**
     * 再次回到页面时，若有等待中的权限请求，重新检查权限并回调结果
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The first resume after creation only sets the flag; later resumes go on to the
        // pending-permission check.
        if (!resumed) {
            resumed = true;
        } else {
            if (permissionPending) {
                permissionPending = false;
                boolean allGranted = true;

                for (String permission : pendingPermissions) {
                    if (!TextUtils.isEmpty(permission) &&
                            ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }

                pendingPermissions.clear();

                if (permissionCallback != null) {
                    permissionCallback.onPermissionResult(allGranted);
                }
            }
        }
    }

    /**
     * 释放当前Activity的资源
     */
    @Override
    protected void onDestroy() {

        // Cleared and taken off the activity stack first, then queued handler work, the dialog and
        // IME references are released before views are unbound and super runs.
        active = false;
        ApiConfig.activityStack.remove(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        dismissLoadingDialog();
        releaseInputFocus();

        unbindViews();

        super.onDestroy();
    }

    /**
     * 提供给Activity或Fragment注册权限请求回调
     *
     * @param callback 权限请求回调接口
     */
    @Override
    public void setPermissionCallback(PermissionCallback callback) {
        permissionCallback = callback;
    }

    /**
     * 供外部调用，申请指定的权限
     *
     * @param permissions 待申请的权限列表
     * @return 是否已经拥有该权限
     */
    @Override
    public boolean requestPermissions(String[] permissions) {
        boolean isPermissionOk = true;

        // Emptied first, so only the permissions missing in this call are requested.
        pendingPermissions.clear();

        // Below Android M permissions are granted at install, so the method returns true without
        // asking.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                // Example: given CAMERA already granted and an ungranted location permission, only
                // the location permission is requested and false is returned; the answer arrives
                // later through onRequestPermissionsResult. Empty names are skipped.
                if (!TextUtils.isEmpty(permission) &&
                        ActivityCompat.checkSelfPermission(this, permission)
                                != PackageManager.PERMISSION_GRANTED) {
                    pendingPermissions.add(permission);
                }
            }

            if (pendingPermissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        pendingPermissions.toArray(new String[pendingPermissions.size()]),
                        PERMISSION_REQUEST_CODE);

                isPermissionOk = false;
            }
        }

        return isPermissionOk;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults)
    {
        // Requests made with any other code, for example by fragments or subclasses, are left to
        // the superclass.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            pendingPermissions.clear();

            if (permissionCallback != null) {
                permissionCallback.onPermissionResult(allGranted(grantResults));
            }
        }
    }

    /**
     * True only if there are entries and none is denied. An empty array, as a cancelled request
     * delivers, returns false.
     */
    private boolean allGranted(@NonNull int[] grantResults) {
        // Example: {GRANTED, DENIED} returns false at the second entry; {GRANTED} returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return grantResults.length > 0;
    }

    @Override
    public void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingProgressDialog(this);
        }

        progressDialog.show();
    }

    @Override
    public void showLoadingDialogWithMessage(String msg) {
        if (progressDialog == null) {
            progressDialog = new LoadingProgressDialog(this);
        }

        progressDialog.setTipText(msg);
        progressDialog.show();
    }

    @Override
    public void showLoadingDialogCancelable(String msg, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new LoadingProgressDialog(this);
            // Cancelability is set only when this call builds the dialog; a dialog already created
            // by another show method keeps its earlier setting.
            progressDialog.setCancelable(cancelable);
        }

        progressDialog.setTipText(msg);
        progressDialog.show();
    }

    @Override
    public void updateLoadingMessage(String msg) {
        // Does nothing until a show method has created the dialog; otherwise it also shows the
        // dialog again.
        if (progressDialog != null) {
            progressDialog.setTipText(msg);
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (progressDialog != null) {
        // hide keeps the instance for reuse, unlike dismissLoadingDialog.
        progressDialog.hide();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Nulled even when no dialog existed, so the next show call builds a fresh one.
        progressDialog = null;
    }

    @Override
    public boolean isLoadingDialogShowing() {
        return (progressDialog != null ? progressDialog.isShowing() : false);
    }

    @Override
    public InputMethodManager getInputMethodManager() {
        // Fetched once and cached. The keyboard helpers below test this field directly, so they do
        // nothing until this getter or fixInputMethodLeak's caller has filled it.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) this.
                    getSystemService(this.INPUT_METHOD_SERVICE);
        }

        return inputMethodManager;
    }

    @Override
    public void showKeyboardFor(EditText et) {
        if (inputMethodManager != null) {
            // A null argument falls back to the last remembered EditText.
            if (et != null) {
                currentEditText = et;
            }

            if (currentEditText != null) {
                inputMethodManager.showSoftInput(currentEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public void hideKeyboard() {
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            View focus = getCurrentFocus();
            // Without a focused view there is no window token to hide the keyboard from.
            if (focus == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void hideKeyboardFor(EditText et) {
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            View focus = null;

            // Prefers the given EditText, then the remembered one; with neither, nothing is
            // hidden.
            if (et != null) {
                focus = et;
            } else if (currentEditText != null) {
                focus = currentEditText;
            } else {
                return;
            }

            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void releaseInputFocus() {
        // Hides the keyboard while the focused view is still reachable, then drops the remembered
        // EditText and clears the manager's references to this activity's views.
        hideKeyboard();
        currentEditText = null;
        fixInputMethodLeak(this);
    }

    /**
     * 通过反射清除InputMethodManager对本页面View的引用，避免内存泄漏
     */
    @Override
    public void fixInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }

        InputMethodManager imm = null;

        // Uses the cached manager when present; otherwise asks the context, and gives up if none
        // is returned.
        if (inputMethodManager != null) {
            imm = inputMethodManager;
        } else {
            imm = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            if (imm == null) {
                return;
            }
        }

        // Private field names read by reflection; a name missing on the running platform throws,
        // is caught and printed, and the loop moves to the next name.
        String[] arr = {
                "mCurRootView",
                "mServedView",
                "mNextServedView"
        };

        Field field = null;

        for (int i = 0; i < arr.length; ++ i) {
            String param = arr[i];

            try {
                field = imm.getClass().getDeclaredField(param);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                Object obj = field.get(imm);
                // Null or non-View values are skipped and the next name is tried.
                if (obj != null && obj instanceof View) {
                    View v = (View) obj;
                    // Only a view created with this context is cleared; the first field holding
                    // another context's view stops the loop and leaves the remaining fields
                    // untouched.
                    if (v.getContext() == context) {
                        field.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void launchActivity(Context calleeCtx, Class<?> calleeCls) {
        // Each launch helper builds an explicit Intent from calleeCtx and calleeCls, adds extras
        // only when a bundle is given, and starts it from this activity.
        launchActivityWithBundle(calleeCtx, calleeCls, null);
    }

    @Override
    public void launchActivityWithBundle(Context calleeCtx, Class<?> calleeCls, Bundle data) {
        Intent intent = new Intent();

        if (data != null) {
            intent.putExtras(data);
        }

        intent.setClass(calleeCtx, calleeCls);
        this.startActivity(intent);
    }

    @Override
    public void launchActivityWithFlags(Context calleeCtx, Class<?> calleeCls, int flags) {
        launchActivityWithFlagsAndBundle(calleeCtx, calleeCls, null, flags);
    }

    @Override
    public void launchActivityWithFlagsAndBundle(Context calleeCtx, Class<?> calleeCls,
                                                 Bundle data, int flags)
    {
        Intent intent = new Intent();

        if (data != null) {
            intent.putExtras(data);
        }

        intent.setClass(calleeCtx, calleeCls);
        // setFlags replaces any flags on the intent rather than adding to them.
        intent.setFlags(flags);
        this.startActivity(intent);
    }

    @Override
    public void launchActivityForResult(Context calleeCtx, Class<?> calleeCls, int requestCode) {
        launchActivityForResultWithBundle(calleeCtx, calleeCls, null, requestCode);
    }

    @Override
    public void launchActivityForResultWithBundle(Context calleeCtx, Class<?> calleeCls, Bundle data,
                                                  int requestCode)
    {
        Intent intent = new Intent();

        if (data != null) {
            intent.putExtras(data);
        }

        intent.setClass(calleeCtx, calleeCls);
        // The result comes back to this activity's onActivityResult with the same requestCode.
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public void launchActivityForResultWithFlags(Context calleeCtx, Class<?> calleeCls,
                                                 int flags, int requestCode)
    {
        launchActivityForResultWithFlagsAndBundle(calleeCtx, calleeCls, null, flags, requestCode);
    }

    @Override
    public void launchActivityForResultWithFlagsAndBundle(Context calleeCtx, Class<?> calleeCls,
                                                          Bundle data, int flags, int requestCode)
    {
        Intent intent = new Intent();

        if (data != null) {
            intent.putExtras(data);
        }

        intent.setClass(calleeCtx, calleeCls);
        intent.setFlags(flags);
        this.startActivityForResult(intent, requestCode);
    }

    public void showSoftInput(EditText et) {
        // Looks the manager up on each call, independent of the cached field.
        InputMethodManager inputManager= (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et,0);
    }

    /**
     * 强制调起键盘
     */
    public void focusAndShowKeyboard(EditText editText) {
        // The field is made focusable and focused first, since the input method shows the keyboard
        // for the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Releases the views bound through unbinder, once.
     */
    @Override
    public void unbindViews() {
        // Nulling it keeps a repeated call from reaching unbind again, which for the bindings
        // shown throws IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 供Activity或Fragment注册的权限请求回调接口
     */
    public interface PermissionCallback {
        /**
         * isGranted is true only when every requested permission was granted; a denial or a
         * cancelled request with no results gives false.
         */
        public void onPermissionResult(boolean isGranted);
    }
}
