/*
 * Entry screen for signing in by mobile number. sendCode checks the number and, once a code is
 * requested, opens LoginMsgActivity with the number in its "mobile" extra. Other clicks clear the
 * field, open the user agreement in H5Activity, or open the account and password form. On
 * creation, any "msg" extra is shown as a toast, so a screen that sends the user here can say why.
 */
package com.zendedex.family.ui.activity.enter.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendedex.family.R;
import com.zendedex.family.ui.activity.enter.EnterActivity;
import com.zendedex.family.ui.activity.enter.bind.BindPasswordActivity;
import com.zendedex.family.ui.activity.main.H5Activity;
import com.zendedex.family.ui.widget.view.XMWEditText;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoRelativeLayout;

import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * Sign-in by mobile number: sends an SMS code to the number typed.
 */
public class LoginPhoneActivity extends EnterActivity {
    @BindView(R.id.tv_account_password)
    XMWTextView tvAccountPassword;
    @BindView(R.id.tv_Login)
    TextView tvLogin;
    @BindView(R.id.et_phone_num)
    XMWEditText etPhoneNum;
    @BindView(R.id.iv_clear_data)
    XMWImageView ivClearData;
    @BindView(R.id.tv_get_msg)
    TextView tvGetMsg;
    @BindView(R.id.tv_user_pact)
    XMWTextView tvUserPact;
    @BindView(R.id.ll_user_pact)
    LinearLayout llUserPact;
    @BindView(R.id.rootView)
    AutoRelativeLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing or empty "msg" extra shows nothing.
        String msg = getIntent().getStringExtra("msg");
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShortNow(msg);
        }
    }

    @Override
    @OnClick({R.id.tv_account_password, R.id.iv_clear_data, R.id.tv_get_msg, R.id.tv_user_pact})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_data:
                etPhoneNum.setText("");
                break;
            case R.id.tv_get_msg:
                // The raw text is passed on; sendCode trims it and refuses anything that is not
                // eleven digits.
                sendCode(etPhoneNum.getText().toString(), LoginMsgActivity.class);
                break;
            case R.id.tv_user_pact:
                // H5Activity reads exactly the "title" and "url" extras, so both keys must match
                // what it expects.
                startActivity(new Intent(this, H5Activity.class).putExtra("title", getString(R.string.userPact))
                        .putExtra("url", getString(R.string.userPactUrl)));
                break;
            case R.id.tv_account_password:
                // This screen stays open, so Back from the account form returns here; while signed
                // out, that form signs the parent in.
                startActivity(new Intent(this, BindPasswordActivity.class));
                break;
        }
    }
}
