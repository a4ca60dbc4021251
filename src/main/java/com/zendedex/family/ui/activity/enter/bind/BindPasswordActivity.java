/*
 * Takes a child's account and password and sends them one of two ways. When signed out,
 * LoginApi.bindAccountWithCode signs the parent in and the reply's children are used. When signed
 * in, UserBindApi.bindAccount binds the child directly. Both paths end in EnterActivity.bound,
 * which picks the newest child and either answers a waiting caller or restarts at the main screen.
 * Server messages appear in tvBindMsg on the form, not in a toast.
 */
package com.zendedex.family.ui.activity.enter.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendedex.family.R;
import com.zendedex.family.model.parent.LoginByVerificationCode;
import com.zendedex.family.ui.activity.enter.EnterActivity;
import com.zendedex.family.ui.activity.enter.login.LoginPhoneActivity;
import com.zendedex.family.ui.widget.view.XMWEditText;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.LoginApi;
import unnamed.PrefsUtil;
import unnamed.ToastUtils;
import unnamed.UserBindApi;
import unnamed.UserSession;

/**
 * The child's account and password: signs in when signed out, binds the child when signed in.
 */
public class BindPasswordActivity extends EnterActivity {
    @BindView(R.id.tv_account_password)
    XMWTextView tvAccountPassword;
    @BindView(R.id.tv_bind_msg)
    XMWTextView tvBindMsg;
    @BindView(R.id.et_phone_num)
    XMWEditText etPhoneNum;
    @BindView(R.id.iv_clear_account)
    XMWImageView ivClearAccount;
    @BindView(R.id.et_phone_password)
    XMWEditText etPhonePassword;
    @BindView(R.id.iv_clear_password)
    XMWImageView ivClearPassword;
    @BindView(R.id.tv_get_login)
    XMWTextView tvGetLogin;
    @BindView(R.id.rootView)
    AutoRelativeLayout rootView;
    @BindView(R.id.iv_back)
    XMWImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_password);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * This override replaces EnterActivity's switch, so back is handled through iv_back here, and
     * the inherited rl_back and resend branches do not run.
     */
    @Override
    @OnClick({R.id.tv_account_password, R.id.iv_clear_account, R.id.iv_clear_password, R.id.tv_get_login, R.id.iv_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear_account:
                etPhoneNum.setText("");
                break;
            case R.id.iv_clear_password:
                etPhonePassword.setText("");
                break;
            case R.id.tv_account_password:
                // Switches to sign-in by mobile number and finishes this screen, so Back from
                // there skips this form.
                startActivity(new Intent(this, LoginPhoneActivity.class));
                finish();
                break;
            case R.id.tv_get_login:
                // The account is trimmed but the password is not, so spaces in a password are
                // kept; if either field is empty, this stops here with a single message.
                String account = etPhoneNum.getText().toString().trim();
                String password = etPhonePassword.getText().toString();
                if (account.isEmpty() || password.isEmpty()) {
                    ToastUtils.showShortNow(getString(R.string.accountEmpty));
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("account", account);
                params.put("password", password);
                // Sign-in state decides both which request goes out and whether the reply is a
                // LoginByVerificationCode that must be saved.
                if (PrefsUtil.isLoggedIn()) {
                    UserBindApi.bindAccount(params, null, callback(false));
                } else {
                    LoginApi.bindAccountWithCode(params, null, callback(true));
                }
                break;
        }
    }

    /**
     * Signed out, the account signs the parent in; signed in, it binds the child.
     */
    private ApiCallback callback(final boolean signIn) {
        return new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The login is saved before bound runs, so the session already holds the parent
                // when the child is picked and MainActivity opens.
                if (signIn) {
                    UserSession.getInstance().saveLogin((LoginByVerificationCode) data);
                }
                // A sign-in reply is unwrapped to its children list; a bind reply is passed as is,
                // and bound uses it only if it is a non-empty List.
                bound(signIn ? ((LoginByVerificationCode) data).getChildren() : data);
            }

            @Override
            public void onProgress(long code, String message) {
                // Showing the message on the form keeps both fields as typed, ready for another
                // try.
                tvBindMsg.setText(message);
            }
        };
    }
}
