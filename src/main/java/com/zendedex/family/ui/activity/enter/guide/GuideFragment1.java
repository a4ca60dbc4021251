package com.zendedex.family.ui.activity.enter.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

/**
 * Guide page 1; its skip (or try-it-now) button leaves the guide.
 */
public class GuideFragment1 extends Fragment {
    XMWTextView tvJumpOver;
    LinearLayout llJump;
    ImageView ivMain;
    ImageView ivContent;
    ImageView ivA;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide1, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
    }

    public void onViewClicked(View v) {
        ((GuideActivity) getActivity()).enterApp();
    }
}
