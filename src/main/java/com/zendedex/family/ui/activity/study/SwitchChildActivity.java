package com.zendedex.family.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendedex.family.R;
import com.zendedex.family.model.child.User;
import com.zendedex.family.ui.activity.enter.bind.BindPhoneActivity;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.widget.view.RoundImageView;
import com.zendedex.family.ui.widget.view.SwipeMenuLayout;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountApi;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import unnamed.ApiCallback;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * Switching children: tap one to make it current, swipe one to unbind it, or add one.
 */
public class SwitchChildActivity extends BaseActivity {
    XMWTextView tvLeft;
    XMWTextView tvTitle;
    XMWTextView tvRight;
    RelativeLayout layoutTitleBar;
    RoundImageView rivHead;
    XMWTextView tvName;
    XMWImageView ivChildSelected;
    RelativeLayout contentView;
    XMWTextView tvDelete;
    SwipeMenuLayout swipeMenuLayout;
    RoundImageView rivHeadFirst;
    XMWTextView tvNameFirst;
    XMWImageView ivChildSelectedFirst;
    RelativeLayout contentViewFirst;
    XMWTextView tvDeleteFirst;
    SwipeMenuLayout swipeMenuLayoutFirst;
    LinearLayout llContent;
    RoundImageView rivHeadOne;
    XMWTextView tvNameOne;
    XMWImageView ivChildSelectedOne;
    RelativeLayout contentViewOne;
    XMWImageView rivAdd;
    XMWTextView tvAddTag;
    RelativeLayout rlCombine;
    private static final int REQUEST_BIND = 1;
    private List<User> children = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_child);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(getString(R.string.switchChild));
        loadChildren();
    }

    /**
     * One child shows alone and cannot be deleted; two show in rows that swipe open their delete.
     */
    private void loadChildren() {
        AccountApi.getChildren(new HashMap<>(), null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                children = (List<User>) data;
                boolean one = children.size() == 1;
                contentViewOne.setVisibility(one ? View.VISIBLE : View.GONE);
                swipeMenuLayoutFirst.setVisibility(children.size() > 1 ? View.VISIBLE : View.GONE);
                swipeMenuLayout.setVisibility(children.size() > 1 ? View.VISIBLE : View.GONE);
                if (one) {
                    showChild(children.get(0), rivHeadOne, tvNameOne, ivChildSelectedOne);
                } else if (children.size() > 1) {
                    showChild(children.get(0), rivHeadFirst, tvNameFirst, ivChildSelectedFirst);
                    showChild(children.get(1), rivHead, tvName, ivChildSelected);
                }
            }

            @Override
            public void onProgress(long code, String message) {
                ToastUtils.showShortNow(message);
            }
        });
    }

    private void showChild(User child, RoundImageView head, TextView name, View selected) {
        name.setText(child.getName());
        selected.setVisibility(child.getSub_account().equals(UserSession.getInstance().getSubAccount()) ? View.VISIBLE : View.GONE);
        head.setImageResource(R.mipmap.iv_head_img);
        if (!StringUtils.isEmpty(child.getAvatar_img())) {
            ImageLoader.with(this).load(getString(R.string.httpHead) + child.getAvatar_img()).placeholder(R.mipmap.iv_head_img).into(head);
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.content_view_first:
            case R.id.content_view:
                UserSession.getInstance().setCurrentChild(children.get(v.getId() == R.id.content_view_first ? 0 : 1));
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_delete_first:
            case R.id.tv_delete:
                unbind(children.get(v.getId() == R.id.tv_delete_first ? 0 : 1));
                break;
            case R.id.rl_combine:
                startActivityForResult(new Intent(this, BindPhoneActivity.class), REQUEST_BIND);
                break;
        }
    }

    /**
     * Unbinds child; when it was the current one, the other becomes current.
     */
    private void unbind(final User child) {
        Map<String, String> params = new HashMap<>();
        params.put("sub_account", child.getSub_account());
        AccountApi.unbindChild(params, null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                List<User> left = (List<User>) data;
                if (child.getSub_account().equals(UserSession.getInstance().getSubAccount()) && !left.isEmpty()) {
                    UserSession.getInstance().setCurrentChild(left.get(0));
                }
                setResult(RESULT_OK);
                loadChildren();
            }

            @Override
            public void onProgress(long code, String message) {
                ToastUtils.showShortNow(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadChildren();
        }
    }
}
