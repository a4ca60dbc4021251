package com.zendedex.family.ui.activity.enter.guide;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

/**
 * Guide page 3.
 */
public class GuideFragment3 extends GuidePageFragment {
    XMWTextView tvJumpOver;
    LinearLayout llJump;
    ImageView ivGuideSecond;
    ImageView ivBoy;
    ImageView ivGirl;
    TextView tvTaste;

    @Override
    protected int layoutId() {
        return R.layout.fragment_guide3;
    }
}
