package com.zendedex.family.ui.activity.enter.guide;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

/**
 * Guide page 1.
 */
public class GuideFragment1 extends GuidePageFragment {
    XMWTextView tvJumpOver;
    LinearLayout llJump;
    ImageView ivMain;
    ImageView ivContent;
    ImageView ivA;

    @Override
    protected int layoutId() {
        return R.layout.fragment_guide1;
    }
}
