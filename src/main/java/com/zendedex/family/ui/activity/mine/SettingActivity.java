/*
 * Shows account and app details and runs the settings actions. The cache size is measured
 * recursively by size and shown formatted; clear empties the cache directory, after which the size
 * is measured again. The update check asks the server for the newest version, compares it with
 * ApiConfig.appVersionName through newer, and shows ivTag only when the server's version is later.
 * Sign-out clears the session and restarts at the login screen in a new task.
 */
package com.zendedex.family.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendedex.family.R;
import com.zendedex.family.ui.activity.enter.login.LoginPhoneActivity;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.AccountApi;
import unnamed.ApiCallback;
import unnamed.ApiConfig;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * Settings: phone number, version, cache, customer service, update check and sign-out.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    XMWTextView tvLeft;
    @BindView(R.id.tv_title)
    XMWTextView tvTitle;
    @BindView(R.id.tv_right)
    XMWTextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.iv_tag)
    XMWImageView ivTag;
    @BindView(R.id.tv_cache_size)
    XMWTextView tvCacheSize;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.tv_phone_number)
    XMWTextView tvPhoneNumber;
    @BindView(R.id.rl_customer_number)
    RelativeLayout rlCustomerNumber;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.tv_version)
    XMWTextView tvVersion;
    @BindView(R.id.tv_logout)
    XMWTextView tvLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvPhoneNumber.setText(UserSession.getInstance().getPhoneNumber());
        tvVersion.setText(ApiConfig.appVersionName);
        tvTitle.setText(getString(R.string.settings));
        // The tag stays hidden until an update check finds a later version.
        ivTag.setVisibility(View.GONE);
        showCacheSize();
    }

    private void showCacheSize() {
        // Formatter turns the byte count into a short, readable size for the current locale.
        tvCacheSize.setText(Formatter.formatFileSize(this, size(getCacheDir())));
    }

    /**
     * True when version a is later than b, compared number by number.
     */
    private static boolean newer(String a, String b) {
        // split takes a regex, so the dot is escaped; "1.2.10" splits into the parts 1, 2 and 10.
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            // Missing parts count as 0, so "1.2" and "1.2.0" compare equal and give false; each
            // part must be a whole number, or parseInt throws.
            int l = i < left.length ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                // The first differing part decides: "1.2.10" against "1.2.9" is newer because 10 >
                // 9.
                return l > r;
            }
        }
        return false;
    }

    private static long size(File file) {
        // listFiles returns null for a plain file, so only directories recurse and only files add
        // their length.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    private static void clear(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before its own delete, since a directory must be empty to
                // be removed; the directory passed in is kept.
                clear(child);
                // Delete results are ignored, but the size shown afterwards is measured again, so
                // it reflects what is left.
                child.delete();
            }
        }
    }

    @OnClick({R.id.tv_left, R.id.rl_clear_cache, R.id.rl_customer_number, R.id.rl_update, R.id.tv_logout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_clear_cache:
                clear(getCacheDir());
                showCacheSize();
                break;
            case R.id.rl_customer_number:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.customerNumber))));
                break;
            case R.id.rl_update:
                AccountApi.getNewestVersion(new HashMap<>(), null, new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The answer is read as a map, and a missing "version" key counts as no
                        // update.
                        String newest = ((Map<String, String>) data).get("version");
                        boolean newer = newest != null && newer(newest, ApiConfig.appVersionName);
                        ivTag.setVisibility(newer ? View.VISIBLE : View.GONE);
                        ToastUtils.showShortNow(newer ? getString(R.string.newVersion, newest) : getString(R.string.upToDate));
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        ToastUtils.showShortNow(message);
                    }
                });
                break;
            case R.id.tv_logout:
                UserSession.getInstance().clearSession();
                // CLEAR_TASK together with NEW_TASK removes the existing task's screens, so back
                // does not return into the signed-out app.
                startActivity(new Intent(this, LoginPhoneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
        }
    }
}
