/*
 * Shows the "Mine" tab: a title bar, the user's name and avatar fetched from the account API, and
 * five rows that open profile editing, child switching, feedback, an introduction web page and
 * settings. onCreateView inflates the layout, binds the views, sets up the title and starts
 * loadUserInfo, whose callback fills in the name and avatar. userInfo is shared between that
 * callback and the click handler, which hands it to the profile screen. When the profile or
 * child-switch screen returns RESULT_OK, the user is fetched again.
 */
package com.zendedex.family.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zendedex.family.R;
import com.zendedex.family.model.child.UserInfo;
import com.zendedex.family.ui.activity.main.H5Activity;
import com.zendedex.family.ui.activity.main.MainActivity;
import com.zendedex.family.ui.activity.mine.CheckEditActivity;
import com.zendedex.family.ui.activity.mine.FeedBackActivity;
import com.zendedex.family.ui.activity.mine.SettingActivity;
import com.zendedex.family.ui.activity.study.SwitchChildActivity;
import com.zendedex.family.ui.base.fragment.BaseFragment;
import com.zendedex.family.ui.widget.view.RoundImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringUtils;
import unnamed.AccountApi;
import unnamed.ApiCallback;
import unnamed.TextEmbedUtils;
import unnamed.ToastUtils;
import unnamed.ImageLoader;

public class MineFragment extends BaseFragment {

    /**
     * These request codes let onActivityResult tell which launched screen has returned, and both
     * trigger the same reload.
     */
    private static final int REQUEST_EDIT_PERSON = 4;
    private static final int REQUEST_SWITCH_CHILD = 5;

    @BindView(R.id.tv_left)
    XMWTextView tvLeft;
    @BindView(R.id.tv_title)
    XMWTextView tvTitle;
    @BindView(R.id.tv_right)
    XMWTextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;

    @BindView(R.id.iv_round)
    RoundImageView ivRound;
    @BindView(R.id.tv_name)
    XMWTextView tvName;
    @BindView(R.id.rl_edit_person)
    RelativeLayout rlEditPerson;
    @BindView(R.id.rl_edit_child)
    RelativeLayout rlEditChild;
    @BindView(R.id.rl_advice)
    RelativeLayout rlAdvice;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    private List<Fragment> fragments = new ArrayList<>();
    private View rootView;
    private Context context;
    /**
     * Holds the last user fetched from the API and stays null until the first successful load, so
     * a profile tap before then passes null.
     */
    private UserInfo userInfo;

    /**
     * The binding is created in onCreateView and released in onDestroyView, which nulls every
     * bound view field.
     */
    Unbinder unbinder;
    Unbinder butterKnifeUnbinder;

    @Override
    public void initView() {
        // This dereferences bound views, so it runs only after ButterKnife.bind in onCreateView.
        tvLeft.setVisibility(View.GONE);
        tvTitle.setText(context.getResources().getString(R.string.Mine));

        TextEmbedUtils.initTextView(tvName);
        TextEmbedUtils.initTextView(tvTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // The host activity serves as the context for strings, intents and image loading, and the
        // click handlers also cast it to MainActivity, so this fragment must be hosted there.
        context = getActivity();
        // Binding must come before initView, which uses tvLeft and tvTitle.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        loadUserInfo();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.rl_edit_person, R.id.rl_edit_child, R.id.rl_advice,
            R.id.rl_introduce, R.id.rl_setting})
    public void onViewClicked(View view) {
        Bundle b;
        switch (view.getId()) {
            case R.id.rl_edit_person://个人信息
                b = new Bundle();
                // The user object is passed as it stands, possibly null, so the profile screen
                // gets whatever the last load produced.
                b.putSerializable("UserInfo", userInfo);
                ((MainActivity) getActivity()).launchActivityForResultWithBundle(context, CheckEditActivity.class, b, REQUEST_EDIT_PERSON);
                break;
            case R.id.rl_introduce:
                Intent i = new Intent(context, H5Activity.class);
                i.putExtra("title", context.getResources().getString(R.string.Xmw_Introduce));
                i.putExtra("url", "https://m.family.example/");
                startActivity(i);
                break;
            case R.id.rl_advice://意见反馈
                ((MainActivity) getActivity()).launchActivity(context, FeedBackActivity.class);
                break;
            case R.id.rl_setting: //设置
                ((MainActivity) getActivity()).launchActivity(context, SettingActivity.class);
                break;
            case R.id.rl_edit_child://切换孩子
                Intent intent = new Intent();
                intent.setClass(context, SwitchChildActivity.class);
                // This is started from the fragment itself, so the result is delivered to this
                // fragment's onActivityResult with REQUEST_SWITCH_CHILD.
                startActivityForResult(intent, REQUEST_SWITCH_CHILD);
                break;
        }
    }


    public void loadUserInfo() {
        showLoading();
        // Sends an empty parameter map, and both callbacks hide the loading indicator that was
        // shown just above.
        AccountApi.getUserInfo(new HashMap<>(), null, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                hideLoading();
                // The result is cast directly, so this call must yield a UserInfo.
                userInfo = (UserInfo) result;
                showUserInfo(userInfo);
            }

            @Override
            public void onProgress(long code, String message) {
                // Only hides the loading indicator and shows the message as a short toast, leaving
                // the current name and avatar as they were.
                hideLoading();
                ToastUtils.showShortNow(message);
            }

        });
    }

    public void showUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // Null or empty fields are skipped, so an empty name leaves the previously shown text in
        // place rather than clearing it.
        if (userInfo != null) {
            if (!StringUtils.isEmpty(userInfo.getName())) {
                // View fields are null after onDestroyView unbinds, so a response that arrives
                // later is dropped here instead of crashing.
                if (tvName != null) tvName.setText(userInfo.getName());
            }
            if (!StringUtils.isEmpty(userInfo.getAvatar_img()))
                loadAvatar(userInfo.getAvatar_img());
        }
    }

    private void loadAvatar(String url) {
        // The avatar value is a path appended to the httpHead string resource; the placeholder
        // shows until the image loads, and dontAnimate avoids a fade-in.
        if (ivRound != null) ImageLoader.with(context)
                .load(context.getResources().getString(R.string.httpHead) + url)
                .dontAnimate()
                .placeholder(R.mipmap.iv_head_img).into(ivRound);
    }


    /**
     * The profile or child switching came back changed: show the user again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and any other request codes are ignored.
        if ((requestCode == REQUEST_EDIT_PERSON || requestCode == REQUEST_SWITCH_CHILD) && resultCode == Activity.RESULT_OK) {
            loadUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }


}
