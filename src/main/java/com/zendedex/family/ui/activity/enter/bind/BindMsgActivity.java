package com.zendedex.family.ui.activity.enter.bind;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zendedex.family.R;
import com.zendedex.family.ui.activity.enter.EnterActivity;
import com.zendedex.family.ui.widget.view.VerifyCodeView;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.ToastUtils;
import unnamed.UserBindApi;

/**
 * The SMS code of binding a child by the child's mobile number.
 */
public class BindMsgActivity extends EnterActivity {
    XMWImageView ivBack;
    RelativeLayout rlBack;
    XMWTextView tvSendPhone;
    VerifyCodeView verifyCodeView;
    XMWTextView tvMsgLogin;
    AutoRelativeLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_msg);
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
        UserBindApi.bindMobile(params, null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                bound(data);
            }

            @Override
            public void onProgress(long code, String message) {
                ToastUtils.showShortNow(message);
                verifyCodeView.clearCode();
            }
        });
    }
}
