package com.zendedex.family.ui.activity.enter.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import butterknife.ButterKnife;
import com.zendedex.family.R;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.widget.view.XMWEditText;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoRelativeLayout;
import java.util.HashMap;
import java.util.Map;
import unnamed.ApiCallback;
import unnamed.LoginApi;
import unnamed.ToastUtils;

/**
 * Binding a child: by the child’s mobile number and an SMS code, or by the child’s account.
 */
public class BindPhoneActivity extends BaseActivity {
    XMWTextView tvAccountPassword;
    XMWEditText etPhoneNum;
    XMWTextView tvGetMsg;
    XMWTextView tvBind;
    XMWImageView ivClearData;
    AutoRelativeLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView() {
        tvBind.setText(getString(R.string.bindChild));
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_data:
                etPhoneNum.setText("");
                break;
            case R.id.tv_get_msg:
                final String mobile = etPhoneNum.getText().toString().trim();
                if (!mobile.matches("\\d{11}")) {
                    ToastUtils.showShortNow(getString(R.string.phoneInvalid));
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                LoginApi.requestSmsCode(params, null, new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        forward(new Intent(BindPhoneActivity.this, BindMsgActivity.class).putExtra("mobile", mobile));
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        ToastUtils.showShortNow(message);
                    }
                });
                break;
            case R.id.tv_account_password:
                forward(new Intent(this, BindPasswordActivity.class));
                break;
        }
    }

    /**
     * When this screen was started for a result, the next one answers in its place.
     */
    private void forward(Intent intent) {
        if (getCallingActivity() != null) {
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            finish();
        } else {
            startActivity(intent);
        }
    }
}
