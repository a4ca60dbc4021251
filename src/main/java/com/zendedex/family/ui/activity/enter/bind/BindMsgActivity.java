/*
 * Binds a child by SMS code. initCodeEntry shows where the code went and watches the four boxes.
 * submitCode sends the full code and the number to UserBindApi.bindMobile. The inherited
 * codeAccepted then calls bound, which picks the current child and either returns RESULT_OK to a
 * waiting caller or restarts at the main screen.
 */
package com.zendedex.family.ui.activity.enter.bind;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.family.R;
import com.zendedex.family.ui.activity.enter.EnterActivity;
import com.zendedex.family.ui.widget.view.VerifyCodeView;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Map;

import unnamed.ApiCallback;
import unnamed.UserBindApi;

/**
 * The SMS code of binding a child by the child's mobile number.
 */
public class BindMsgActivity extends EnterActivity {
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
        setContentView(R.layout.activity_bind_msg);
        // Views must be bound before initView, because initCodeEntry uses tvSendPhone and
        // verifyCodeView straight away.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initCodeEntry(tvSendPhone, verifyCodeView);
    }

    @Override
    protected void submitCode(Map<String, String> params, ApiCallback callback) {
        UserBindApi.bindMobile(params, null, callback);
    }
}
