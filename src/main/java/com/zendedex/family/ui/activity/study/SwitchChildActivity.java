/*
 * Lets the parent pick, unbind or add a bound child, with rows for at most two. The layout holds
 * three fixed rows: one for a single child and two swipe rows. loadChildren fetches the list into
 * children and shows either the single row or both swipe rows, each filled by showChild. Tapping a
 * swipe row makes that child current in UserSession and closes with RESULT_OK; its delete button
 * calls unbind, which reloads afterwards. Adding opens BindPhoneActivity for a result, and every
 * change sets RESULT_OK so the caller can refresh.
 */
package com.zendedex.family.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
    @BindView(R.id.tv_left)
    XMWTextView tvLeft;
    @BindView(R.id.tv_title)
    XMWTextView tvTitle;
    @BindView(R.id.tv_right)
    XMWTextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.riv_head)
    RoundImageView rivHead;
    @BindView(R.id.tv_name)
    XMWTextView tvName;
    @BindView(R.id.iv_child_selected)
    XMWImageView ivChildSelected;
    @BindView(R.id.content_view)
    RelativeLayout contentView;
    @BindView(R.id.tv_delete)
    XMWTextView tvDelete;
    @BindView(R.id.swipeMenuLayout)
    SwipeMenuLayout swipeMenuLayout;
    @BindView(R.id.riv_head_first)
    RoundImageView rivHeadFirst;
    @BindView(R.id.tv_name_first)
    XMWTextView tvNameFirst;
    @BindView(R.id.iv_child_selected_first)
    XMWImageView ivChildSelectedFirst;
    @BindView(R.id.content_view_first)
    RelativeLayout contentViewFirst;
    @BindView(R.id.tv_delete_first)
    XMWTextView tvDeleteFirst;
    @BindView(R.id.swipeMenuLayout_first)
    SwipeMenuLayout swipeMenuLayoutFirst;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.riv_head_one)
    RoundImageView rivHeadOne;
    @BindView(R.id.tv_name_one)
    XMWTextView tvNameOne;
    @BindView(R.id.iv_child_selected_one)
    XMWImageView ivChildSelectedOne;
    @BindView(R.id.content_view_one)
    RelativeLayout contentViewOne;
    @BindView(R.id.riv_add)
    XMWImageView rivAdd;
    @BindView(R.id.tv_add_tag)
    XMWTextView tvAddTag;
    @BindView(R.id.rl_combine)
    RelativeLayout rlCombine;
    /**
     * This request code ties BindPhoneActivity's result back to onActivityResult.
     */
    private static final int REQUEST_BIND = 1;
    /**
     * Each loadChildren reply replaces this list. Clicks index it by row, so row 0 and row 1 must
     * match what showChild last drew. It starts empty rather than null.
     */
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
                // Exactly one child uses the single row, whose ids are not in @OnClick, so it
                // neither switches nor unbinds. Two or more children use the two swipe rows. An
                // empty list hides all three and leaves only the add row.
                boolean one = children.size() == 1;
                contentViewOne.setVisibility(one ? View.VISIBLE : View.GONE);
                swipeMenuLayoutFirst.setVisibility(children.size() > 1 ? View.VISIBLE : View.GONE);
                swipeMenuLayout.setVisibility(children.size() > 1 ? View.VISIBLE : View.GONE);
                if (one) {
                    showChild(children.get(0), rivHeadOne, tvNameOne, ivChildSelectedOne);
                } else if (children.size() > 1) {
                    // With more than two children, only the first two get rows.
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
        // The tick shows only on the child whose sub_account equals the session's current one.
        selected.setVisibility(child.getSub_account().equals(UserSession.getInstance().getSubAccount()) ? View.VISIBLE : View.GONE);
        // The default head is set first, so a reload never keeps the avatar of the child who was
        // in this row before. A non-empty avatar path is then loaded behind the httpHead prefix,
        // with the same default as placeholder.
        head.setImageResource(R.mipmap.iv_head_img);
        if (!StringUtils.isEmpty(child.getAvatar_img())) {
            ImageLoader.with(this).load(getString(R.string.httpHead) + child.getAvatar_img()).placeholder(R.mipmap.iv_head_img).into(head);
        }
    }

    @OnClick({R.id.tv_left, R.id.content_view, R.id.tv_delete, R.id.content_view_first, R.id.tv_delete_first, R.id.rl_combine})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.content_view_first:
            case R.id.content_view:
                // The first row maps to index 0 and the second to index 1, the order in which
                // loadChildren filled them.
                UserSession.getInstance().setCurrentChild(children.get(v.getId() == R.id.content_view_first ? 0 : 1));
                // RESULT_OK tells the caller that the current child may have changed.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_delete_first:
            case R.id.tv_delete:
                // This uses the same row-to-index mapping as the switch case above.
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
                // The session moves only when the removed child was current, and then to the first
                // child in the server's remaining list. If none remain, the session is left
                // unchanged.
                if (child.getSub_account().equals(UserSession.getInstance().getSubAccount()) && !left.isEmpty()) {
                    UserSession.getInstance().setCurrentChild(left.get(0));
                }
                // The result is set while the screen stays open, so leaving later still tells the
                // caller that the children changed.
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
        // Only a successful bind reloads; a cancelled bind leaves the list and the result
        // untouched.
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadChildren();
        }
    }
}
