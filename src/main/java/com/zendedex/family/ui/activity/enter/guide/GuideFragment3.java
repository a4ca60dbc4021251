/*
 * Last guide page, inflated from fragment_guide3 by GuidePageFragment, with boy and girl images
 * and a tvTaste text. Each bound field needs a matching id in that layout.
 */
package com.zendedex.family.ui.activity.enter.guide;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

/**
 * Guide page 3.
 */
public class GuideFragment3 extends GuidePageFragment {
    @BindView(R.id.tv_jump_over)
    XMWTextView tvJumpOver;
    @BindView(R.id.ll_jump)
    LinearLayout llJump;
    @BindView(R.id.iv_guide_second)
    ImageView ivGuideSecond;
    @BindView(R.id.iv_boy)
    ImageView ivBoy;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;
    @BindView(R.id.tv_taste)
    TextView tvTaste;

    @Override
    protected int layoutId() {
        return R.layout.fragment_guide3;
    }
}
