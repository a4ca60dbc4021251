/*
 * Tests the mine tab and the profile flow through CheckEditActivity and NickNameActivity: avatar
 * loading, choosing a sex, editing the nickname, and uploading a picked image. userInfo fetches
 * the profile straight from the stub through AccountApi, both to pass CheckEditActivity its
 * UserInfo extra and to confirm afterwards that a change reached the server. The image tests wait
 * until the iv_head_img mipmap is replaced by a loaded bitmap, then compare its width with the
 * image expected.
 */
package com.zendedex.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.family.model.child.UserInfo;
import com.zendedex.family.ui.activity.main.MainActivity;
import com.zendedex.family.ui.activity.mine.CheckEditActivity;
import com.zendedex.family.ui.activity.mine.NickNameActivity;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountApi;

/**
 * The mine tab, image loading, the profile and the nickname, against the stand-in.
 */
public class MineTest extends AppTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows a loaded bitmap in place of its placeholder. */
    private static void awaitLoadedImage(ImageView view, int width) throws Exception {
        // Being a BitmapDrawable is not enough, because the iv_head_img mipmap can be one too; the
        // resource-id check tells a loaded image apart from it.
        idleUntil(() -> view.getDrawable() instanceof BitmapDrawable
                && shadowOf(view.getDrawable()).getCreatedFromResId() != R.mipmap.iv_head_img);
        // The width tells which image was loaded: 16 for the avatar the stub serves on the mine
        // tab, 32 for the uploaded png on the profile screen.
        assertEquals(width, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    private static UserInfo userInfo() throws Exception {
        Reply info = new Reply();
        AccountApi.getUserInfo(new HashMap<>(), null, info);
        // Sends an empty parameter map, blocks until the reply arrives and casts its data to
        // UserInfo; any other type of data fails with a ClassCastException.
        return (UserInfo) info.await().data;
    }

    @Test
    public void theTabShowsTheNameAndLoadsTheAvatarsBytes() throws Exception {
        signIn("13800000001");
        MainActivity main = launch(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        idleUntil(() -> "Li Hua".equals(text(main, R.id.tv_name)));
        ImageView avatar = main.findViewById(R.id.iv_round);
        awaitLoadedImage(avatar, 16);
    }

    @Test
    public void aSexChoiceAndANicknameAreSavedAndShownAndAnEmptyNicknameIsRefused() throws Exception {
        signIn("13800000001");
        CheckEditActivity profile = launch(CheckEditActivity.class, new Intent().putExtra("UserInfo", userInfo()));
        assertEquals("13800000001", text(profile, R.id.tv_phone_number));
        click(profile, R.id.rl_sex);
        AlertDialog sexes = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first choice in the sex dialog is expected to be "Male"; the choice is saved on the
        // server and shown in tv_sex.
        tapItem(sexes.getListView(), 0);
        idleUntil(() -> "Male".equals(text(profile, R.id.tv_sex)));
        assertEquals("Male", userInfo().getSex());

        click(profile, R.id.rl_nick_name);
        Intent nickIntent = shadowOf(profile).getNextStartedActivity();
        NickNameActivity nick = launch(NickNameActivity.class, nickIntent);
        assertEquals("Li Hua", text(nick, R.id.et_name));
        // A nickname of only a space counts as empty: it is refused with nickNameEmpty and the
        // screen stays open.
        type(nick, R.id.et_name, " ");
        click(nick, R.id.tv_right);
        assertEquals(nick.getString(R.string.nickNameEmpty), ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        type(nick, R.id.et_name, "Hua Hua");
        click(nick, R.id.tv_right);
        idleUntil(nick::isFinishing);
        assertEquals("Hua Hua", userInfo().getName());
        // Hands NickNameActivity's result intent to the profile screen as its activity result,
        // which updates tv_nick_name.
        shadowOf(profile).receiveResult(nickIntent, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        assertEquals("Hua Hua", text(profile, R.id.tv_nick_name));

        profile.onBackPressed();
        // Going back after the profile was edited returns RESULT_OK, so the caller knows to
        // reload.
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    }

    @Test
    public void aPickedImageIsUploadedAndBecomesTheAvatarTheStandInServes() throws Exception {
        signIn("13800000002");
        CheckEditActivity profile = launch(CheckEditActivity.class, new Intent().putExtra("UserInfo", userInfo()));
        click(profile, R.id.rl_head_img);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        // The image picker is asked for any image type.
        assertEquals("image/*", pick.getType());
        Uri picked = Uri.parse("content://media/picked/1");
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap-xxhdpi/icon_pay_paid.png"));
        // Registers the png bytes under the picked URI, so reading it through the app's content
        // resolver yields those bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The profile's avatar_img is set once the upload has been handled, and the stub then
        // gives it a path under "files/".
        idleUntil(() -> userInfo().getAvatar_img() != null);
        assertTrue(userInfo().getAvatar_img().startsWith("files/"));
        // The profile image then shows the uploaded 32-pixel png, served back by the stub.
        awaitLoadedImage(profile.findViewById(R.id.riv_head_img), 32);
    }
}
