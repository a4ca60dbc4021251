/*
 * Hosts the app's two main tabs in a ViewPager and reacts to push notifications in two ways. A
 * push opened from a notification arrives as a PushData extra, either on the launching intent or
 * on a later one, and openPush turns a non-empty URL into an H5Activity page. While the screen is
 * resumed, a local broadcast receiver is registered and shows each relayed message as a toast, and
 * the static isForeground flag follows that same window. onActivityResult hands plain request
 * codes on to the one kept MineFragment.
 */
package com.zendedex.family.ui.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.family.R;
import com.zendedex.family.model.child.PushData;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.fragment.MineFragment;
import com.zendedex.family.ui.fragment.StudyFragment;

import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * The main screen: the study tab and the mine tab; it shows relayed push messages while in front.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rootView)
    RelativeLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    /**
     * The action a local broadcast must carry to reach messageReceiver; the text it shows is the
     * broadcast's "message" string extra.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.zendedex.family.MESSAGE_RECEIVED_ACTION";
    /**
     * Static and written only in onResume and onPause, so it is true from onResume until the next
     * onPause.
     */
    public static boolean isForeground = false;
    /**
     * Kept as a single instance so that the pager's second page and onActivityResult both refer to
     * the same fragment.
     */
    private final MineFragment mineFragment = new MineFragment();
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtils.showShortNow(intent.getStringExtra("message"));
        }
    };

    private void initView() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gets a new StudyFragment each time the adapter asks for it, while
                // position 1 always gets the kept mineFragment; getCount fixes the pager at two
                // pages.
                return position == 0 ? (Fragment) new StudyFragment() : mineFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // The intent that started the activity may already carry a push to open.
        openPush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused, a later notification arrives here instead of in onCreate,
        // so it is checked the same way.
        openPush(intent);
    }

    /**
     * An opened notification's page, when the intent carries one.
     */
    private void openPush(Intent intent) {
        PushData pushData = (PushData) intent.getSerializableExtra("pushData");
        // Nothing opens when the extra is absent or its URL is empty; the title may be null and is
        // passed on as it is.
        if (pushData != null && !StringUtils.isEmpty(pushData.getUrl())) {
            startActivity(new Intent(this, H5Activity.class).putExtra("title", pushData.getTitle()).putExtra("url", pushData.getUrl()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Registration lasts only while the screen is resumed; onPause removes the same receiver
        // object, so each resume is matched by exactly one unregister.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter(MESSAGE_RECEIVED_ACTION));
    }

    @Override
    protected void onPause() {
        isForeground = false;
        // The receiver is unregistered before super.onPause, the reverse of the order used in
        // onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onPause();
    }

    /**
     * Results of screens that MineFragment started through this activity go on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes whose top 16 bits are all zero are forwarded, so 1 or 0xffff pass but 0x10001
        // does not; codes with upper bits set are left to super.
        if ((requestCode & 0xffff0000) == 0) {
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
