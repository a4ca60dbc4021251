/*
 * Shows a web page under a title bar; both come from the "title" and "url" extras of the starting
 * Intent. The left title button walks back through the page history and closes the screen only
 * when no history is left.
 */
package com.zendedex.family.ui.activity.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendedex.family.R;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.widget.view.XMWTextView;

/**
 * A web page with a title: reports, the user agreement, the introduction, pushed pages.
 */
public class H5Activity extends BaseActivity {
    @BindView(R.id.tv_left)
    XMWTextView tvLeft;
    @BindView(R.id.tv_title)
    XMWTextView tvTitle;
    @BindView(R.id.tv_right)
    XMWTextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.web_view)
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
        // JavaScript is switched on before loadUrl, so the first page already loads with it
        // enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.tv_left})
    public void onViewClicked() {
        // Example: after following two links, two taps go back one page each and the third tap
        // closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
