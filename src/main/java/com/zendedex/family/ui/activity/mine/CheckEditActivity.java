/*
 * Shows the parent's profile, passed in as a UserInfo extra, and edits it one field at a time.
 * Sex, education and job come from a string-array list dialog and birthday from a date picker.
 * Each choice goes through save, whose callback from updated() stores the server's returned
 * UserInfo, redisplays it and sets RESULT_OK for the caller. The nickname is edited and saved by
 * NickNameActivity, which only hands the new text back. A new avatar is picked from any content
 * provider, copied to a cache file and then sent through a chain of three requests, each started
 * from the success callback of the one before.
 */
package com.zendedex.family.ui.activity.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendedex.family.R;
import com.zendedex.family.model.child.FileToken;
import com.zendedex.family.model.child.UserInfo;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.widget.view.RoundImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.AccountApi;
import unnamed.ApiCallback;
import unnamed.FileApi;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * The parent's profile: avatar, nickname, sex, birthday, education, job and phone number.
 */
public class CheckEditActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    XMWTextView tvLeft;
    @BindView(R.id.tv_title)
    XMWTextView tvTitle;
    @BindView(R.id.tv_right)
    XMWTextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.riv_head_img)
    RoundImageView ivHeadPortrait;
    @BindView(R.id.rl_head_img)
    RelativeLayout rlHeadImg;
    @BindView(R.id.tv_nick_name)
    XMWTextView tvNickName;
    @BindView(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    @BindView(R.id.tv_phone_number)
    XMWTextView tvPhoneNumber;
    @BindView(R.id.rl_register_number)
    RelativeLayout rlRegisterNumber;
    @BindView(R.id.tv_sex)
    XMWTextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_birthday_date)
    XMWTextView tvBirthdayDate;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_job)
    XMWTextView tvJob;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.tv_education)
    XMWTextView tvEducation;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    /**
     * Request codes for the nickname screen and the image picker, told apart in onActivityResult.
     */
    private static final int REQUEST_NICK_NAME = 1;
    private static final int REQUEST_PICK_IMAGE = 2;
    /**
     * Starts as the extra from the intent and is replaced by the object each successful update
     * returns; it is null when no extra was given.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_edit);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        show(userInfo);
    }

    private void show(UserInfo info) {
        // With no profile, for example when there is no UserInfo extra, the views keep their
        // layout text.
        if (info == null) {
            return;
        }
        tvNickName.setText(info.getName());
        tvSex.setText(info.getSex());
        tvBirthdayDate.setText(info.getBirthday());
        tvEducation.setText(info.getEducation());
        tvJob.setText(info.getJob());
        tvPhoneNumber.setText(info.getMobile());
        // The address is the httpHead string followed by the avatar path; the placeholder shows
        // while the image loads, and when there is no path the view keeps its own image.
        if (!StringUtils.isEmpty(info.getAvatar_img())) {
            ImageLoader.with(this).load(getString(R.string.httpHead) + info.getAvatar_img()).placeholder(R.mipmap.iv_head_img).into(ivHeadPortrait);
        }
    }

    @OnClick({R.id.tv_left, R.id.rl_head_img, R.id.rl_nick_name, R.id.rl_register_number, R.id.rl_sex, R.id.rl_birthday, R.id.rl_job, R.id.rl_education})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_nick_name:
                // The name currently shown goes along so that the editor starts with it.
                startActivityForResult(new Intent(this, NickNameActivity.class).putExtra("name", tvNickName.getText().toString()), REQUEST_NICK_NAME);
                break;
            case R.id.rl_sex:
                // The first argument is the key sent to the server; the value sent is the text of
                // the chosen line of the array.
                choose("sex", R.array.sexes);
                break;
            case R.id.rl_education:
                choose("education", R.array.educations);
                break;
            case R.id.rl_job:
                choose("job", R.array.jobs);
                break;
            case R.id.rl_birthday:
                Calendar today = Calendar.getInstance();
                // The picker opens on today rather than on the stored birthday, and nothing is
                // saved until a date is set.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePickerDialog counts months from 0, hence month + 1: month 0 with day
                        // 5 gives a string ending "-01-05", and the year is padded to four digits.
                        save("birthday", String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_head_img:
                // Any app that can return an image may answer; the result comes back as a content
                // URI in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
                break;
        }
    }

    private void choose(final String field, int arrayId) {
        final String[] items = getResources().getStringArray(arrayId);
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped line in items, so the value saved is that
                // line's text.
                save(field, items[which]);
            }
        }).show();
    }

    /**
     * Saves one field of the profile and shows the profile the server answers with.
     */
    private void save(String field, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(field, value);
        // Only the one changed key is sent; updated() supplies the callback that applies the
        // server's answer.
        AccountApi.updateUserInfo(params, null, updated());
    }

    private ApiCallback updated() {
        return new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The server's answer replaces the local copy, so the screen shows what was stored
                // rather than what was picked.
                userInfo = (UserInfo) data;
                // Tells the opening screen that the profile changed, even if the user then leaves
                // with tv_left.
                setResult(RESULT_OK);
                show(userInfo);
            }

            @Override
            public void onProgress(long code, String message) {
                ToastUtils.showShortNow(message);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or picker, or one that returns no intent, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_NICK_NAME) {
            // NickNameActivity has already saved the name on the server, so only the text and the
            // result are set here; userInfo still holds the old name.
            tvNickName.setText(data.getStringExtra("name"));
            setResult(RESULT_OK);
        } else if (requestCode == REQUEST_PICK_IMAGE && data.getData() != null) {
            uploadAvatar(data.getData());
        }
    }

    /**
     * Copies the picked image into the cache, then fetches an upload token, uploads the file with
     * it and sets the uploaded file as the avatar.
     */
    private void uploadAvatar(Uri uri) {
        // The file has a fixed name in the cache directory, so each pick overwrites the previous
        // copy; clearing the cache in the settings screen removes it as well.
        final File file = new File(getCacheDir(), "avatar.jpg");
        // Both streams close when the block ends, whether the copy finishes or fails.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure to open, read or write shows its message, and no request is made.
            ToastUtils.showShortNow(e.getMessage());
            return;
        }
        FileApi.fetchUploadToken(new HashMap<>(), null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                final FileToken token = (FileToken) data;
                Map<String, String> params = new HashMap<>();
                // The upload request carries only the token from the first answer.
                params.put("token", token.getWangSuToken());
                FileApi.uploadFile(params, file.getAbsolutePath(), file.getName(), new ApiCallback() {
                    @Override
                    public void onSuccess(Object uploaded) {
                        Map<String, String> avatar = new HashMap<>();
                        // The avatar is set to the file URL from the token answer, not to anything
                        // the upload returns.
                        avatar.put("avatar_img", token.getFileUrl());
                        // The last step reuses updated(), so the new avatar is shown from the
                        // returned profile and the result becomes RESULT_OK.
                        FileApi.updateAvatar(avatar, null, updated());
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        ToastUtils.showShortNow(message);
                    }
                });
            }

            @Override
            public void onProgress(long code, String message) {
                ToastUtils.showShortNow(message);
            }
        });
    }
}
