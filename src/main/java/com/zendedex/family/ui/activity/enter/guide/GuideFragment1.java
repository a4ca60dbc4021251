/*
 * First guide page: layoutId supplies fragment_guide1 to GuidePageFragment, which inflates it and
 * binds these fields to views of that layout.
 */
package com.zendedex.family.ui.activity.enter.guide;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

/**
 * Guide page 1.
 */
public class GuideFragment1 extends GuidePageFragment {
    @BindView(R.id.tv_jump_over)
    XMWTextView tvJumpOver;
    @BindView(R.id.ll_jump)
    LinearLayout llJump;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.iv_a)
    ImageView ivA;

    @Override
    protected int layoutId() {
        return R.layout.fragment_guide1;
    }
}
