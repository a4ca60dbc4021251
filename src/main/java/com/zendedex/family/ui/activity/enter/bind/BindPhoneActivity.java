/*
 * Starts binding a child: a typed mobile number goes through sendCode to BindMsgActivity, or the
 * account link opens BindPasswordActivity. Both paths pass through onCodeSent. When this screen
 * was started for a result, onCodeSent forwards that request, so the later screen's RESULT_OK
 * reaches the original caller.
 */
package com.zendedex.family.ui.activity.enter.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendedex.family.R;
import com.zendedex.family.ui.activity.enter.EnterActivity;
import com.zendedex.family.ui.widget.view.XMWEditText;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binding a child: by the child's mobile number and an SMS code, or by the child's account.
 */
public class BindPhoneActivity extends EnterActivity {
    @BindView(R.id.tv_account_password)
    XMWTextView tvAccountPassword;
    @BindView(R.id.et_phone_num)
    XMWEditText etPhoneNum;
    @BindView(R.id.tv_get_msg)
    XMWTextView tvGetMsg;
    @BindView(R.id.tv_bind)
    XMWTextView tvBind;
    @BindView(R.id.iv_clear_data)
    XMWImageView ivClearData;
    @BindView(R.id.rootView)
    AutoRelativeLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The button text is set to the binding label at creation.
        tvBind.setText(getString(R.string.bindChild));
    }

    @Override
    @OnClick({R.id.tv_account_password, R.id.tv_get_msg, R.id.iv_clear_data, R.id.iv_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_data:
                etPhoneNum.setText("");
                break;
            case R.id.tv_get_msg:
                // sendCode trims and checks the number, so a bad number is refused before any
                // request is made.
                sendCode(etPhoneNum.getText().toString(), BindMsgActivity.class);
                break;
            case R.id.tv_account_password:
                // No code is sent here; going through onCodeSent gives the password screen the
                // same result forwarding as the SMS path.
                onCodeSent(new Intent(this, BindPasswordActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * When this screen was started for a result, the next one answers in its place.
     */
    @Override
    protected void onCodeSent(Intent next) {
        if (getCallingActivity() != null) {
            // FLAG_ACTIVITY_FORWARD_RESULT hands this screen's pending result to the next screen,
            // and finishing takes this screen out of the chain. Without the flag, the caller would
            // get no RESULT_OK once binding succeeds.
            startActivity(next.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            finish();
        } else {
            startActivity(next);
        }
    }
}
