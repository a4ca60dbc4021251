package com.zendedex.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zendedex.family.model.child.FileToken;
import com.zendedex.family.model.child.User;
import com.zendedex.family.model.child.UserInfo;
import com.zendedex.family.model.parent.LoginByVerificationCode;
import com.zendedex.family.ui.activity.enter.login.LoginPhoneActivity;

import backend.BackendStub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountApi;
import unnamed.ApiCallback;
import unnamed.FileApi;
import unnamed.LoginApi;
import unnamed.UserBindApi;
import unnamed.UserSession;

/**
 * The app's API classes against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    static BackendStub stub;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = new BackendStub(new FileReader("stubs/backend-data.json"));
        stub.start(System.getProperty("javax.net.ssl.trustStore"), 443);
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    /** What a call answered: the data of onSuccess, or the code and message of onProgress. */
    static class Reply extends ApiCallback {
        Object data;
        long code = -1;
        String message;
        boolean done;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
            code = 0;
            done = true;
        }

        @Override
        public void onProgress(long code, String message) {
            this.code = code;
            this.message = message;
            done = true;
        }

        Reply await() throws InterruptedException {
            for (int i = 0; i < 200 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue("no reply", done);
            return this;
        }
    }

    static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    static LoginByVerificationCode signIn(String mobile) throws InterruptedException {
        assertEquals(0, ((Reply) LoginApiCall.sms(mobile)).code);
        Reply login = new Reply();
        LoginApi.loginByMobile(params("mobile", mobile, "code", stub.sentCode(mobile)), null, login);
        LoginByVerificationCode session = (LoginByVerificationCode) login.await().data;
        UserSession.getInstance().saveLogin(session);
        return session;
    }

    static class LoginApiCall {
        static Object sms(String mobile) throws InterruptedException {
            Reply sent = new Reply();
            LoginApi.requestSmsCode(params("mobile", mobile), null, sent);
            return sent.await();
        }
    }

    @Test
    public void aSentCodeSignsInAndAWrongOneIsRefused() throws Exception {
        LoginByVerificationCode session = signIn("13800000001");
        assertNotNull(session.getToken());
        assertEquals("Xiao Ming", session.getChildren().get(0).getName());

        LoginApiCall.sms("13800000001");
        String wrong = stub.sentCode("13800000001").equals("0000") ? "1111" : "0000";
        Reply refused = new Reply();
        LoginApi.loginByMobile(params("mobile", "13800000001", "code", wrong), null, refused);
        assertEquals(10002, refused.await().code);
        assertEquals(10001, ((Reply) LoginApiCall.sms("12345")).code);
    }

    @Test
    public void anExpiredTokenLeadsBackToSignIn() throws Exception {
        signIn("13800000001");
        unnamed.PrefsUtil.setString(0, "TOKEN", "expired");
        AccountApi.getUserInfo(new HashMap<>(), null, new Reply());
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(LoginPhoneActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChildIsBoundByItsMobileNumber() throws Exception {
        assertTrue(signIn("13800000002").getChildren().isEmpty());
        LoginApiCall.sms("13900000002");
        Reply bound = new Reply();
        UserBindApi.bindMobile(params("mobile", "13900000002", "code", stub.sentCode("13900000002")), null, bound);
        List<User> children = (List<User>) bound.await().data;
        assertEquals("c2", children.get(0).getSub_account());
    }

    @Test
    public void anAvatarIsUploadedAndSet() throws Exception {
        signIn("13800000001");
        Reply token = new Reply();
        FileApi.fetchUploadToken(new HashMap<>(), null, token);
        FileToken fileToken = (FileToken) token.await().data;
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        Reply uploaded = new Reply();
        FileApi.uploadFile(params("token", fileToken.getWangSuToken()), image.getAbsolutePath(), image.getName(), uploaded);
        assertEquals(0, uploaded.await().code);
        Reply avatar = new Reply();
        FileApi.updateAvatar(params("avatar_img", fileToken.getFileUrl()), null, avatar);
        assertEquals(fileToken.getFileUrl(), ((UserInfo) avatar.await().data).getAvatar_img());
    }
}
