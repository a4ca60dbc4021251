/*
 * Signs a parent in by SMS code. initCodeEntry shows the number and waits for the four boxes.
 * submitCode sends mobile and code to LoginApi.loginByMobile, and codeAccepted takes the reply.
 * Unlike the binding screens, it skips bound: it saves the login itself and picks the next screen
 * by whether any child is bound.
 */
package com.zendedex.family.ui.activity.enter.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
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

import java.util.Map;

import unnamed.ApiCallback;
import unnamed.LoginApi;
import unnamed.UserSession;

/**
 * The SMS code of sign-in: four boxes, filled, sign the parent in.
 */
public class LoginMsgActivity extends EnterActivity {
    @BindView(R.id.iv_back)
    XMWImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_send_phone)
    XMWTextView tvSendPhone;
    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.tv_msg_login)
    XMWTextView tvMsgLogin;
    @BindView(R.id.rootView)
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
    protected void submitCode(Map<String, String> params, ApiCallback callback) {
        // The typed code and the number from the starting Intent go to the sign-in request, not to
        // a binding one.
        LoginApi.loginByMobile(params, null, callback);
    }

    @Override
    protected void codeAccepted(Object data) {
        // On this screen the success data is the sign-in reply, so it is read as a
        // LoginByVerificationCode.
        LoginByVerificationCode login = (LoginByVerificationCode) data;
        UserSession.getInstance().saveLogin(login);
        // A null list and an empty list both count as unbound; for example, children [] sends the
        // parent to BindPhoneActivity.
        boolean bound = login.getChildren() != null && !login.getChildren().isEmpty();
        // NEW_TASK with CLEAR_TASK removes the sign-in screens, so Back cannot return to them.
        // BindPhoneActivity, started this way with no caller, later ends by opening MainActivity.
        startActivity(new Intent(this, bound ? MainActivity.class : BindPhoneActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
