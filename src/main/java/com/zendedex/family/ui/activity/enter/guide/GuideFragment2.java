/*
 * Second guide page, inflated from fragment_guide2 by GuidePageFragment. The skip row and four
 * numbered images are bound views, and each field needs a matching id in that layout.
 */
package com.zendedex.family.ui.activity.enter.guide;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

/**
 * Guide page 2.
 */
public class GuideFragment2 extends GuidePageFragment {
    @BindView(R.id.tv_jump_over)
    XMWTextView tvJumpOver;
    @BindView(R.id.ll_jump)
    LinearLayout llJump;
    @BindView(R.id.iv_guide_second)
    ImageView ivGuideSecond;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;

    @Override
    protected int layoutId() {
        return R.layout.fragment_guide2;
    }
}
