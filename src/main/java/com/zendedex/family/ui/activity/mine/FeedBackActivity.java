/*
 * Collects feedback and sends it to the server. The four kind labels work as a one-of-four choice:
 * select marks the tapped label and remembers it in selected. The submit branch then sends that
 * label's text as the type, together with the trimmed content and contact. A text watcher keeps a
 * live count of the suggestion's length against MAX_WORDS.
 */
package com.zendedex.family.ui.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Feedback: one of four kinds, the text and an optional contact.
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    XMWTextView tvLeft;
    @BindView(R.id.tv_title)
    XMWTextView tvTitle;
    @BindView(R.id.tv_right)
    XMWTextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tv_dysfunction)
    XMWTextView tvDysfunction;
    @BindView(R.id.tv_registerBeer)
    XMWTextView tvRegisterBeer;
    @BindView(R.id.tv_productAdvice)
    XMWTextView tvProductAdvice;
    @BindView(R.id.tv_other)
    XMWTextView tvOther;
    @BindView(R.id.et_suggestion)
    XMWEditText etSuggestion;
    @BindView(R.id.tv_word)
    XMWTextView tvWord;
    @BindView(R.id.et_phone_email)
    XMWEditText etPhoneEmail;
    @BindView(R.id.tv_submit)
    XMWTextView tvSubmit;
    /**
     * Only the displayed count uses it: 37 characters read "37/200".
     */
    private static final int MAX_WORDS = 200;
    /**
     * Set to tvDysfunction in initView before any click can happen, so submit always has a kind to
     * send.
     */
    private TextView selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(getString(R.string.feedback));
        select(tvDysfunction);
        etSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, spaces included, while submit trims the text before
                // sending.
                tvWord.setText(s.length() + "/" + MAX_WORDS);
            }
        });
        // Sets the counter before any typing, since the watcher fires only on a change.
        tvWord.setText("0/" + MAX_WORDS);
    }

    private void select(TextView kind) {
        // Exactly one of the four labels ends up selected and coloured blueBase; the other three
        // are cleared and coloured gray999.
        for (TextView view : new TextView[]{tvDysfunction, tvProductAdvice, tvRegisterBeer, tvOther}) {
            view.setSelected(view == kind);
            view.setTextColor(getResources().getColor(view == kind ? R.color.blueBase : R.color.gray999));
        }
        selected = kind;
    }

    @OnClick({R.id.tv_left, R.id.tv_dysfunction, R.id.tv_registerBeer, R.id.tv_productAdvice, R.id.tv_other, R.id.tv_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_submit:
                String content = etSuggestion.getText().toString().trim();
                // Text that is only whitespace counts as empty and stops the request.
                if (content.isEmpty()) {
                    ToastUtils.showShortNow(getString(R.string.feedbackEmpty));
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // The type sent is the label's displayed text, not an id.
                params.put("type", selected.getText().toString());
                params.put("content", content);
                // The contact is optional and is sent even when it is empty.
                params.put("contact", etPhoneEmail.getText().toString().trim());
                AccountApi.sendFeedback(params, null, new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showShortNow(getString(R.string.feedbackThanks));
                        // The screen closes only on success; on failure it stays open so the text
                        // can be sent again.
                        finish();
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        ToastUtils.showShortNow(message);
                    }
                });
                break;
            default:
                // Only the four kind labels reach this branch, because the other two bound ids
                // have their own cases, so the cast holds.
                select((TextView) v);
                break;
        }
    }
}
