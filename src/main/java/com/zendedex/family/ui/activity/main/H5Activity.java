package com.zendedex.family.ui.activity.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zendedex.family.R;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.widget.view.XMWTextView;

/**
 * A web page with a title: reports, the user agreement, the introduction, pushed pages.
 */
public class H5Activity extends BaseActivity {
    XMWTextView tvLeft;
    XMWTextView tvTitle;
    XMWTextView tvRight;
    RelativeLayout layoutTitleBar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onViewClicked() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
