package com.zendedex.family.ui.activity.enter.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zendedex.family.R;
import com.zendedex.family.ui.activity.enter.bind.BindPasswordActivity;
import com.zendedex.family.ui.activity.main.H5Activity;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.widget.view.XMWEditText;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoRelativeLayout;
import java.util.HashMap;
import java.util.Map;
import unnamed.ApiCallback;
import unnamed.LoginApi;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * Sign-in by mobile number: sends an SMS code to the number typed.
 */
public class LoginPhoneActivity extends BaseActivity {
    XMWTextView tvAccountPassword;
    TextView tvLogin;
    XMWEditText etPhoneNum;
    XMWImageView ivClearData;
    TextView tvGetMsg;
    XMWTextView tvUserPact;
    LinearLayout llUserPact;
    AutoRelativeLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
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
        String msg = getIntent().getStringExtra("msg");
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShortNow(msg);
        }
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
                        startActivity(new Intent(LoginPhoneActivity.this, LoginMsgActivity.class).putExtra("mobile", mobile));
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        ToastUtils.showShortNow(message);
                    }
                });
                break;
            case R.id.tv_user_pact:
                startActivity(new Intent(this, H5Activity.class).putExtra("title", getString(R.string.userPact))
                        .putExtra("url", getString(R.string.userPactUrl)));
                break;
            case R.id.tv_account_password:
                startActivity(new Intent(this, BindPasswordActivity.class));
                break;
        }
    }
}
