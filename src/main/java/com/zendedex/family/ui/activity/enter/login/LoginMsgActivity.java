package com.zendedex.family.ui.activity.enter.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zendedex.family.R;
import com.zendedex.family.model.parent.LoginByVerificationCode;
import com.zendedex.family.ui.activity.enter.EnterActivity;
import com.zendedex.family.ui.activity.enter.bind.BindPhoneActivity;
import com.zendedex.family.ui.activity.main.MainActivity;
import com.zendedex.family.ui.widget.view.VerifyCodeView;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.LoginApi;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * The SMS code of sign-in: four boxes, filled, sign the parent in.
 */
public class LoginMsgActivity extends EnterActivity {
    XMWImageView ivBack;
    RelativeLayout rlBack;
    XMWTextView tvSendPhone;
    VerifyCodeView verifyCodeView;
    XMWTextView tvMsgLogin;
    AutoRelativeLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_msg);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initCodeEntry(tvSendPhone, verifyCodeView);
    }

    @Override
    protected void submitCode(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        LoginApi.loginByMobile(params, null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                LoginByVerificationCode login = (LoginByVerificationCode) data;
                UserSession.getInstance().saveLogin(login);
                boolean bound = login.getChildren() != null && !login.getChildren().isEmpty();
                startActivity(new Intent(LoginMsgActivity.this, bound ? MainActivity.class : BindPhoneActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }

            @Override
            public void onProgress(long code, String message) {
                ToastUtils.showShortNow(message);
                verifyCodeView.clearCode();
            }
        });
    }
}
