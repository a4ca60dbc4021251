/*
 * Routes the app's start. After the first launch it goes straight to MainActivity or
 * LoginPhoneActivity, depending on sign-in state. On the first launch it shows three guide pages
 * in a ViewPager. A guide page calls enterApp, which records that the guide was seen so later
 * starts skip it.
 */
package com.zendedex.family.ui.activity.enter.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.family.R;
import com.zendedex.family.ui.activity.enter.login.LoginPhoneActivity;
import com.zendedex.family.ui.activity.main.MainActivity;
import com.zendedex.family.ui.base.activity.BaseActivity;

import unnamed.PrefsUtil;

/**
 * The launcher: the guide pages on the first launch, else the main screen when signed in and sign-in otherwise.
 */
public class GuideActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish and return come before setContentView, so this screen never shows and binds no
        // views when it only forwards.
        if (!PrefsUtil.isFirstInstall()) {
            startActivity(new Intent(this, PrefsUtil.isLoggedIn() ? MainActivity.class : LoginPhoneActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_guide);
        unbinder = ButterKnife.bind(this);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 maps to GuideFragment1, 1 to GuideFragment2, and any other position
                // to GuideFragment3; the cast gives the conditional expression a Fragment type.
                return position == 0 ? (Fragment) new GuideFragment1() : position == 1 ? new GuideFragment2() : new GuideFragment3();
            }

            @Override
            public int getCount() {
                // Must match the three pages above; a larger count would show GuideFragment3
                // again.
                return 3;
            }
        });
    }

    /**
     * Marks the guide as seen and goes on to sign-in.
     */
    public void enterApp() {
        PrefsUtil.setNotFirstInstall();
        startActivity(new Intent(this, LoginPhoneActivity.class));
        finish();
    }
}
