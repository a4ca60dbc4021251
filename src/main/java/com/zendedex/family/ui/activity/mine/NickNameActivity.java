/*
 * Lets the user change the nickname. The field starts with the "name" extra from the caller, and
 * tv_right sends the trimmed text to the server. Only after the server accepts it does the screen
 * finish with RESULT_OK and the saved name in a "name" extra, which CheckEditActivity reads;
 * leaving any other way sets no result.
 */
package com.zendedex.family.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendedex.family.R;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.widget.view.XMWEditText;
import com.zendedex.family.ui.widget.view.XMWTextView;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccountApi;
import unnamed.ApiCallback;
import unnamed.ToastUtils;

/**
 * Editing the nickname: tv_right saves it and returns it, tv_left leaves it.
 */
public class NickNameActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    XMWTextView tvLeft;
    @BindView(R.id.tv_title)
    XMWTextView tvTitle;
    @BindView(R.id.tv_right)
    XMWTextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.et_name)
    XMWEditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(getString(R.string.hintNickName));
        tvRight.setText(getString(R.string.save));
        etName.setText(getIntent().getStringExtra("name"));
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View v) {
        // Any bound view other than tv_right, that is tv_left, leaves without saving.
        if (v.getId() != R.id.tv_right) {
            finish();
            return;
        }
        final String name = etName.getText().toString().trim();
        // A name that is empty after trimming is refused before any request is made.
        if (name.isEmpty()) {
            ToastUtils.showShortNow(getString(R.string.nickNameEmpty));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        AccountApi.updateUserInfo(params, null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The name returned is the trimmed text that was sent.
                setResult(RESULT_OK, new Intent().putExtra("name", name));
                finish();
            }

            @Override
            public void onProgress(long code, String message) {
                // On failure the message is shown and the screen stays open for another try.
                ToastUtils.showShortNow(message);
            }
        });
    }
}
