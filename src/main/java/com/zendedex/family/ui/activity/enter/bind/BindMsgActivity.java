package com.zendedex.family.ui.activity.enter.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.ButterKnife;
import com.zendedex.family.R;
import com.zendedex.family.model.child.User;
import com.zendedex.family.ui.activity.main.MainActivity;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.widget.view.VerifyCodeView;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoRelativeLayout;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import unnamed.ApiCallback;
import unnamed.LoginApi;
import unnamed.ToastUtils;
import unnamed.UserBindApi;
import unnamed.UserSession;

/**
 * The SMS code of binding a child by the child’s mobile number.
 */
public class BindMsgActivity extends BaseActivity {
    XMWImageView ivBack;
    RelativeLayout rlBack;
    XMWTextView tvSendPhone;
    VerifyCodeView verifyCodeView;
    XMWTextView tvMsgLogin;
    AutoRelativeLayout rootView;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_msg);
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
        mobile = getIntent().getStringExtra("mobile");
        tvSendPhone.setText(getString(R.string.codeSentTo, mobile));
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.OnInputCompleteListener() {
            @Override
            public void onInputComplete() {
                submitCode(verifyCodeView.getEditContent());
            }

            @Override
            public void onInputIncomplete() {
            }
        });
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_msg_login:
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                LoginApi.requestSmsCodeAgain(params, null, new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showShortNow(getString(R.string.codeSentAgain));
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        ToastUtils.showShortNow(message);
                    }
                });
                break;
        }
    }

    private void submitCode(String code) {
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

    /**
     * Makes the newly bound child, the last of the list, the current one, then goes back to the
     * screen that asked for the binding or on to the main screen.
     */
    private void bound(Object data) {
        if (data instanceof List && !((List) data).isEmpty()) {
            List<User> children = (List<User>) data;
            UserSession.getInstance().setCurrentChild(children.get(children.size() - 1));
        }
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
        } else {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        finish();
    }
}
