/*
 * Drives the child-binding screens with Robolectric against the BackendStub that AppTest holds in
 * stub. A login by SMS code leads to BindPhoneActivity, and a code sent to the child's number then
 * completes the bind on BindMsgActivity. Separately, BindPasswordActivity binds a child by account
 * name and password. Each step checks which screen was started next by class name, and each test
 * then reads the UserSession singleton for the sub-account and name the server set. Screens are
 * launched one at a time from the intent the previous one started, so each screen gets the extras
 * the one before it put there.
 */
package com.zendedex.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zendedex.family.ui.activity.enter.bind.BindMsgActivity;
import com.zendedex.family.ui.activity.enter.bind.BindPasswordActivity;
import com.zendedex.family.ui.activity.enter.bind.BindPhoneActivity;
import com.zendedex.family.ui.activity.enter.login.LoginMsgActivity;
import com.zendedex.family.ui.activity.main.MainActivity;
import com.zendedex.family.ui.widget.view.VerifyCodeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

/**
 * Binding a child through its screens against the stand-in.
 */
public class BindChildTest extends AppTest {

    /**
     * Codes are entered through the EditText inside VerifyCodeView; the tests press no submit
     * button, so setting this text is what makes the screen send the code.
     */
    private static EditText codeBoxes(android.app.Activity screen) {
        return ((VerifyCodeView) screen.findViewById(R.id.verify_code_view)).getEditText();
    }

    @Test
    public void aParentWithNoChildBindsOneByPhoneAndLandsOnMain() throws Exception {
        // The code is fetched for the number before the login screen opens, so the text later put
        // in the boxes is one the stub has actually issued.
        String code = smsCode("13800000003");
        LoginMsgActivity login = launch(LoginMsgActivity.class, new Intent().putExtra("mobile", "13800000003"));
        codeBoxes(login).setText(code);
        // A parent whose account has no bound child is routed to BindPhoneActivity, not to
        // MainActivity.
        Intent bindPhone = nextStarted(login);
        assertEquals(BindPhoneActivity.class.getName(), bindPhone.getComponent().getClassName());

        BindPhoneActivity phone = launch(BindPhoneActivity.class, bindPhone);
        type(phone, R.id.et_phone_num, "13900000002");
        click(phone, R.id.tv_get_msg);
        Intent bindMsg = nextStarted(phone);
        assertEquals(BindMsgActivity.class.getName(), bindMsg.getComponent().getClassName());

        BindMsgActivity msg = launch(BindMsgActivity.class, bindMsg);
        // sentCode returns what the stub issued when tv_get_msg was clicked for this number, so
        // the bind is tried with the matching code.
        codeBoxes(msg).setText(stub.sentCode("13900000002"));
        assertEquals(MainActivity.class.getName(), nextStarted(msg).getComponent().getClassName());
        // The sub-account and child name come from the stub's data for the newly bound child.
        assertEquals("c2", UserSession.getInstance().getSubAccount());
        assertEquals("Xiao Hong", UserSession.getInstance().getChildName());
    }

    @Test
    public void aSignedInParentBindsASecondChildByAccount() throws Exception {
        signIn("13800000001");
        BindPasswordActivity account = launch(BindPasswordActivity.class, new Intent());
        type(account, R.id.et_phone_num, "xiaohong");
        type(account, R.id.et_phone_password, "hong123");
        click(account, R.id.tv_get_login);
        assertEquals(MainActivity.class.getName(), nextStarted(account).getComponent().getClassName());
        assertEquals("c2", UserSession.getInstance().getSubAccount());
        assertEquals("13800000001", UserSession.getInstance().getPhoneNumber());
    }

    @Test
    public void aWrongCodeAndAWrongPasswordAreRefusedWithTheServersMessage() throws Exception {
        signIn("13800000003");
        String sent = smsCode("13900000001");
        BindMsgActivity msg = launch(BindMsgActivity.class, new Intent().putExtra("mobile", "13900000001"));
        // The wrong code is derived from the real one so the two never match: a sent "0000" gives
        // "1111", and any other sent code gives "0000".
        codeBoxes(msg).setText(sent.equals("0000") ? "1111" : "0000");
        // The boxes are cleared when the refusal has been handled, so waiting for them to empty
        // puts the toast check after the server's reply.
        idleUntil(() -> codeBoxes(msg).getText().length() == 0);
        assertEquals("The code is wrong or no child has this number", ShadowToast.getTextOfLatestToast());

        BindPasswordActivity account = launch(BindPasswordActivity.class, new Intent());
        type(account, R.id.et_phone_num, "xiaoming");
        type(account, R.id.et_phone_password, "wrong");
        click(account, R.id.tv_get_login);
        TextView refusal = account.findViewById(R.id.tv_bind_msg);
        // A refused account bind shows the server's message in tv_bind_msg rather than in a toast,
        // so the wait ends when that text appears; the screen must also stay open.
        idleUntil(() -> refusal.getText().length() > 0);
        assertEquals("The account or the password is wrong", refusal.getText().toString());
        assertTrue(!account.isFinishing());
    }
}
