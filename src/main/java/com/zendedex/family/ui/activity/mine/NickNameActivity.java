package com.zendedex.family.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zendedex.family.R;
import com.zendedex.family.ui.base.activity.BaseActivity;
import com.zendedex.family.ui.widget.view.XMWEditText;
import com.zendedex.family.ui.widget.view.XMWTextView;

/**
 * Editing the nickname: tv_right saves it, tv_left leaves it.
 */
public class NickNameActivity extends BaseActivity {
    XMWTextView tvLeft;
    XMWTextView tvTitle;
    XMWTextView tvRight;
    RelativeLayout layoutTitleBar;
    XMWEditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        etName.setText(getIntent().getStringExtra("name"));
    }

    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_right) {
            setResult(RESULT_OK, new Intent().putExtra("name", etName.getText().toString().trim()));
        }
        finish();
    }
}
