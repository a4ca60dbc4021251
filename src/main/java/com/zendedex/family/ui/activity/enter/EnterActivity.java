/*
 * Shares the sign-in and binding flow between screens. sendCode checks a number, requests an SMS
 * code and hands an Intent carrying that number to onCodeSent. On the code screen, initCodeEntry
 * reads the number back; once the boxes are full it passes mobile and code to the subclass's
 * submitCode. Success goes to codeAccepted, which by default calls bound to pick the current child
 * and leave. Subclasses override submitCode, codeAccepted and onCodeSent to change where codes go
 * and what follows.
 */
package com.zendedex.family.ui.activity.enter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.zendedex.family.R;
import com.zendedex.family.model.child.User;
import com.zendedex.family.ui.activity.main.MainActivity;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.widget.view.VerifyCodeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.LoginApi;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * The steps that the sign-in and binding screens share: sending an SMS code to a mobile number,
 * taking the code in four boxes, and going on once a child is bound.
 */
public abstract class EnterActivity extends BaseActivity {
    /**
     * The number the code went to, from the "mobile" extra of a code-entry screen.
     */
    protected String mobile;

    /**
     * Sends a code to the number typed, and opens next with it; a number that is not eleven
     * digits is refused and nothing is sent.
     */
    protected void sendCode(String typed, final Class<?> next) {
        // Trimming first means input with stray outer spaces, such as " 12345678901 ", still
        // passes, and the trimmed form is what gets sent and passed on.
        final String number = typed.trim();
        // matches requires the whole string to be exactly eleven digits: "1234567890" (ten
        // digits), "1234567890a", an empty string and inner spaces all fail.
        if (!number.matches("\\d{11}")) {
            ToastUtils.showShortNow(getString(R.string.phoneInvalid));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", number);
        // The onProgress branch only shows the message it receives, so the user stays on this
        // screen and can try again.
        LoginApi.requestSmsCode(params, null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // number is final so the anonymous callback can capture it; the next screen reads
                // it back from the "mobile" extra in initCodeEntry.
                onCodeSent(new Intent(EnterActivity.this, next).putExtra("mobile", number));
            }

            @Override
            public void onProgress(long code, String message) {
                ToastUtils.showShortNow(message);
            }
        });
    }

    /**
     * Default hook that just starts the next screen; BindPhoneActivity overrides it to forward a
     * pending result.
     */
    protected void onCodeSent(Intent next) {
        startActivity(next);
    }

    /**
     * Says where the code went, and submits it with the number once the four boxes are full; a
     * refused code shows the server's message and empties the boxes.
     */
    protected void initCodeEntry(TextView tvSendPhone, final VerifyCodeView verifyCodeView) {
        // Submit and resend both read this field, so it must be set here first; if the extra is
        // absent it stays null.
        mobile = getIntent().getStringExtra("mobile");
        tvSendPhone.setText(getString(R.string.codeSentTo, mobile));
        // Only onInputComplete acts, so nothing is sent while boxes are still empty.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.OnInputCompleteListener() {
            @Override
            public void onInputComplete() {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                // The typed digits go out paired with the number kept from the starting Intent,
                // not with anything retyped.
                params.put("code", verifyCodeView.getEditContent());
                submitCode(params, new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        codeAccepted(data);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        ToastUtils.showShortNow(message);
                        // Clearing the boxes after a refusal lets the user type a fresh code, and
                        // filling them again fires onInputComplete once more.
                        verifyCodeView.clearCode();
                    }
                });
            }

            // Deleting a digit needs no action; nothing is submitted again until every box is
            // refilled.
            @Override
            public void onInputIncomplete() {
            }
        });
    }

    /**
     * Subclasses supply the request here: BindMsgActivity binds by mobile and LoginMsgActivity
     * signs in. The default sends nothing, so no callback follows.
     */
    protected void submitCode(Map<String, String> params, ApiCallback callback) {
    }

    /**
     * Default success step for the binding screens; LoginMsgActivity overrides it to save the
     * login and choose its own next screen.
     */
    protected void codeAccepted(Object data) {
        bound(data);
    }

    /**
     * The code-entry screens' clicks: rl_back goes back, tv_msg_login sends a new code.
     */
    @OnClick({R.id.rl_back, R.id.tv_msg_login})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_msg_login:
                // The resend uses the number kept in mobile, and this screen stays open with its
                // boxes unchanged.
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

    /**
     * Makes the newly bound child, the last of the list, the current one, then goes back to the
     * screen that asked for the binding or on to the main screen.
     */
    protected void bound(Object data) {
        // Only a non-empty List changes the current child; any other data, including null, leaves
        // the current child as it was and still moves on.
        if (data instanceof List && !((List) data).isEmpty()) {
            List<User> children = (List<User>) data;
            // With children [A, B, C], child C becomes current; a one-element list picks its only
            // child.
            UserSession.getInstance().setCurrentChild(children.get(children.size() - 1));
        }
        // getCallingActivity is non-null only when this screen was started for a result, including
        // a result forwarded by BindPhoneActivity; RESULT_OK then goes back to that caller.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
        } else {
            // NEW_TASK with CLEAR_TASK drops every earlier screen, so Back from MainActivity
            // cannot return to sign-in or binding.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        // finish runs on both branches, so a binding screen never stays on the stack after a child
        // is bound.
        finish();
    }
}
