package com.zendedex.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zendedex.family.model.parent.LoginByVerificationCode;
import com.zendedex.family.ui.activity.enter.bind.BindPasswordActivity;
import com.zendedex.family.ui.activity.enter.login.LoginMsgActivity;
import com.zendedex.family.ui.activity.enter.login.LoginPhoneActivity;
import com.zendedex.family.ui.activity.main.H5Activity;
import com.zendedex.family.ui.activity.main.MainActivity;
import com.zendedex.family.ui.widget.view.VerifyCodeView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsUtil;
import unnamed.UserSession;

/**
 * Sign-in through its screens against the stand-in.
 */
public class SignInTest extends AppTest {

    private static EditText codeBoxes(LoginMsgActivity screen) {
        // Filling this one EditText with a full code is what submits it; no button is clicked.
        return ((VerifyCodeView) screen.findViewById(R.id.verify_code_view)).getEditText();
    }

    @Test
    public void aNumberGetsACodeThatSignsInAndLandsOnMain() throws Exception {
        LoginPhoneActivity phone = launch(LoginPhoneActivity.class, new Intent());
        type(phone, R.id.et_phone_num, "13800000001");
        click(phone, R.id.tv_get_msg);
        Intent next = nextStarted(phone);
        assertEquals(LoginMsgActivity.class.getName(), next.getComponent().getClassName());

        LoginMsgActivity msg = launch(LoginMsgActivity.class, next);
        assertTrue(((android.widget.TextView) msg.findViewById(R.id.tv_send_phone)).getText().toString().contains("13800000001"));
        codeBoxes(msg).setText(stub.sentCode("13800000001"));
        Intent main = nextStarted(msg);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK means the sign-in screens are dropped from the back stack once the main
        // screen opens.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(PrefsUtil.isLoggedIn());
        assertEquals("13800000001", UserSession.getInstance().getPhoneNumber());
        assertEquals("c1", UserSession.getInstance().getSubAccount());
        assertEquals("Xiao Ming", UserSession.getInstance().getChildName());
    }

    @Test
    public void aShortNumberIsRefusedAndNothingIsSent() {
        LoginPhoneActivity phone = launch(LoginPhoneActivity.class, new Intent());
        // Seven digits: the number is refused, no screen is started, and no code is stored for it.
        type(phone, R.id.et_phone_num, "1380000");
        click(phone, R.id.tv_get_msg);
        assertEquals(phone.getString(R.string.phoneInvalid), ShadowToast.getTextOfLatestToast());
        assertNull(stub.sentCode("1380000"));
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheBoxesCleared() throws Exception {
        String sent = smsCode("13800000002");
        LoginMsgActivity msg = launch(LoginMsgActivity.class, new Intent().putExtra("mobile", "13800000002"));
        // Picks a code that cannot match: 1111 if the sent code happens to be 0000, otherwise
        // 0000.
        codeBoxes(msg).setText(sent.equals("0000") ? "1111" : "0000");
        // The reply arrives asynchronously, so the test waits for the screen to clear the boxes
        // before it reads the toast.
        idleUntil(() -> codeBoxes(msg).getText().length() == 0);
        assertEquals("The code is wrong or used", ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsUtil.isLoggedIn());
    }

    @Test
    public void aChildsAccountSignsIn() throws Exception {
        BindPasswordActivity account = launch(BindPasswordActivity.class, new Intent());
        type(account, R.id.et_phone_num, "xiaoming");
        type(account, R.id.et_phone_password, "ming123");
        click(account, R.id.tv_get_login);
        assertEquals(MainActivity.class.getName(), nextStarted(account).getComponent().getClassName());
        assertTrue(PrefsUtil.isLoggedIn());
        assertEquals("Li Hua", UserSession.getInstance().getUserName());
    }

    @Test
    public void theAgreementOpensInTheWebScreenAndAMessageFromARedirectShows() {
        // The msg extra is what a forced return to sign-in carries, as the last test shows; it is
        // toasted on launch.
        LoginPhoneActivity phone = launch(LoginPhoneActivity.class, new Intent().putExtra("msg", "Please sign in again"));
        assertEquals("Please sign in again", ShadowToast.getTextOfLatestToast());
        click(phone, R.id.tv_user_pact);
        Intent page = shadowOf(phone).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(phone.getString(R.string.userPactUrl), page.getStringExtra("url"));
    }

    @Test
    public void a11002ReplyReturnsToSignIn() throws Exception {
        LoginByVerificationCode session = signIn("13800000001");
        HttpURLConnection expire = (HttpURLConnection) new URL("https://api.app.example/stub/expire?token=" + session.getToken()).openConnection();
        expire.setRequestMethod("POST");
        assertEquals(200, expire.getResponseCode());
        MainActivity main = launch(MainActivity.class, new Intent());
        // MainActivity's first request uses the dropped token; the 11002 reply sends the app back
        // to sign-in with the message and clears the login flag.
        Intent back = nextStarted(main);
        assertEquals(LoginPhoneActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Please sign in again", back.getStringExtra("msg"));
        assertFalse(PrefsUtil.isLoggedIn());
    }
}
