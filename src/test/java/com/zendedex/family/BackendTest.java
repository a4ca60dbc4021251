package com.zendedex.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.zendedex.family.model.child.FileToken;
import com.zendedex.family.model.child.User;
import com.zendedex.family.model.child.UserInfo;
import com.zendedex.family.model.parent.LoginByVerificationCode;
import com.zendedex.family.ui.activity.enter.login.LoginPhoneActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountApi;
import unnamed.FileApi;
import unnamed.LoginApi;
import unnamed.PrefsUtil;
import unnamed.UserBindApi;

/**
 * The app's API classes against the backend stand-in.
 */
public class BackendTest extends AppTest {

    @Test
    public void aSentCodeSignsInAndAWrongOneIsRefused() throws Exception {
        LoginByVerificationCode session = signIn("13800000001");
        assertNotNull(session.getToken());
        assertEquals("Xiao Ming", session.getChildren().get(0).getName());

        String wrong = smsCode("13800000001").equals("0000") ? "1111" : "0000";
        Reply refused = new Reply();
        LoginApi.loginByMobile(params("mobile", "13800000001", "code", wrong), null, refused);
        assertEquals(10002, refused.await().code);
        Reply shortNumber = new Reply();
        LoginApi.requestSmsCode(params("mobile", "12345"), null, shortNumber);
        assertEquals(10001, shortNumber.await().code);
    }

    @Test
    public void anExpiredTokenLeadsBackToSignIn() throws Exception {
        signIn("13800000001");
        PrefsUtil.setString(0, "TOKEN", "expired");
        AccountApi.getUserInfo(new HashMap<>(), null, new Reply());
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginPhoneActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChildIsBoundByItsMobileNumber() throws Exception {
        signIn("13800000002");
        Reply bound = new Reply();
        UserBindApi.bindMobile(params("mobile", "13900000002", "code", smsCode("13900000002")), null, bound);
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
