package com.zendedex.family.ui.activity.enter.guide;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

/**
 * Guide page 2.
 */
public class GuideFragment2 extends GuidePageFragment {
    XMWTextView tvJumpOver;
    LinearLayout llJump;
    ImageView ivGuideSecond;
    ImageView ivOne;
    ImageView ivTwo;
    ImageView ivThree;
    ImageView ivFour;

    @Override
    protected int layoutId() {
        return R.layout.fragment_guide2;
    }
}
