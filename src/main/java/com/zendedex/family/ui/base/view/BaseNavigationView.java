/*
 * A header bar that inflates a fixed layout into itself and wires up its left, title and right
 * text views. The two-argument constructor first reads three string attributes. initViews then
 * finds the child views, gives the left and right views one shared click listener, and copies any
 * non-null strings into them. Left and right clicks are routed by view identity to a single
 * OnNavigationClickListener set through setClickCallback. In layout-editor preview initViews is
 * skipped, so the view fields stay null there.
 */
package com.zendedex.family.ui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendedex.family.R;
import com.zendedex.family.ui.widget.view.XMWTextView;

import unnamed.ThrottledClickListener;
import unnamed.DensityUtils;

/**
 * 自定义的头部布局
 */
public class BaseNavigationView extends LinearLayout {

    /**
     * Strings held for the three views; after construction only setStrTitle pushes its value to a
     * view.
     */
    private String strLeft;
    private String strTitle;
    private String strBtnRight;
    private XMWTextView tvLeft;
    private XMWTextView tvTitle;
    private XMWTextView btnRight;
    private OnNavigationClickListener clickCallback;
    private Context context;

    /**
     * With no attribute set no strings are read, so the views keep whatever text the inflated
     * layout gives them.
     */
    public BaseNavigationView(Context context) {
        super(context);
        inflate(context, R.layout.base_navigation_bar, this);
        this.context = context;
        if (isInEditMode()) {
            return;
        }
        initViews();
    }

    public BaseNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.base_navigation_bar, this);
        this.context = context;
        // Read before initViews, since initViews applies the strings it finds; in preview they are
        // read but never applied.
        readAttributes(attrs);
        if (isInEditMode()) {
            return;
        }
        initViews();
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Values come back in the order of this array, so indices 0, 1 and 2 are left text,
            // right text and title; they are read out before recycle hands the array back.
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    new int[]{R.attr.btn_leftText, R.attr.btn_rightText, R.attr.tv_title});
            CharSequence left = a.getText(0);
            CharSequence right = a.getText(1);
            CharSequence title = a.getText(2);
            a.recycle();
            // A missing attribute leaves the field null, and initViews then leaves that view's
            // text alone.
            if (left != null)
                strLeft = left.toString();
            if (right != null)
                strBtnRight = right.toString();
            if (title != null)
                strTitle = title.toString();
        }
    }

    private void initViews() {
        tvLeft = (XMWTextView) findViewById(R.id.tv_left);
        tvTitle = (XMWTextView) findViewById(R.id.tv_title);
        btnRight = (XMWTextView) findViewById(R.id.tv_right);
        // One listener serves both clickable views, and onNavigationClick tells them apart; the
        // title gets no listener.
        ThrottledClickListener clickListener = new ThrottledClickListener() {
            @Override
            protected void onViewClicked(View view) {
                onNavigationClick(view);
            }
        };
        // Each lookup is null-checked, so a layout lacking one of the ids leaves that slot unset
        // instead of failing.
        if (tvLeft != null) {
            tvLeft.setOnClickListener(clickListener);
        }
        if (btnRight != null) {
            btnRight.setOnClickListener(clickListener);
        }
        if (tvLeft != null && strLeft != null) {
            tvLeft.setText(strLeft);
        }
        if (tvTitle != null && strTitle != null) {
            tvTitle.setText(strTitle);
        }
        if (btnRight != null && strBtnRight != null) {
            btnRight.setText(strBtnRight);
        }
    }

    /**
     * Takes the left view out of layout (GONE, not INVISIBLE) and gives the title new LinearLayout
     * params that keep its current width and height, add a weight of 1 so it can take the freed
     * space, and set a 16 dp left margin converted to pixels. Needs initViews to have run, since
     * it uses tvLeft and tvTitle directly.
     */
    public void hideLeftAndExpandTitle() {
        tvLeft.setVisibility(GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getTvTitleParams().width, getTvTitleParams().height, 1f);
        params.setMargins(DensityUtils.dp2px(context, 16f), 0, 0, 0);
        tvTitle.setLayoutParams(params);
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getBtnRight() {
        return btnRight;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public String getStrLeft() {
        return strLeft;
    }

    /**
     * Only stores the value; strings reach the left view only through initViews, which runs once
     * in the constructor.
     */
    public void setStrLeft(String strLeft) {
        this.strLeft = strLeft;
    }

    public String getStrBtnRight() {
        return strBtnRight;
    }

    /**
     * Like setStrLeft, stores the value without touching the right view.
     */
    public void setStrBtnRight(String strRight) {
        this.strBtnRight = strRight;
    }

    public String getStrTitle() {
        return strTitle;
    }

    /**
     * Unlike the other two setters, this also updates the title view at once.
     */
    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
        this.tvTitle.setText(strTitle);
    }

    public ViewGroup.LayoutParams getTvLeftParams() {
        return tvLeft.getLayoutParams();
    }

    public void setTvLeftParams(ViewGroup.LayoutParams param) {
        tvLeft.setLayoutParams(param);
    }

    public ViewGroup.LayoutParams getTvTitleParams() {
        return tvTitle.getLayoutParams();
    }

    public void setTvTitleParams(ViewGroup.LayoutParams param) {
        tvTitle.setLayoutParams(param);
    }

    /**
     * Reads and replaces this bar's own layout params, not a child's.
     */
    public ViewGroup.LayoutParams getLayNavParams() {
        return this.getLayoutParams();
    }

    public void setLayNavParams(ViewGroup.LayoutParams param) {
        this.setLayoutParams(param);
    }

    public void setClickCallback(OnNavigationClickListener callback) {
        this.clickCallback = callback;
    }

    /**
     * Clicks made before a callback is set are dropped, and clicks from any other view are
     * ignored.
     */
    private void onNavigationClick(View view) {
        if (clickCallback != null) {
            if (view == tvLeft) {
                clickCallback.onLeftClick();
            } else if (view == btnRight) {
                clickCallback.onRightClick();
            }
        }
    }

    /**
     * Callback for the two clickable slots; the title has none.
     */
    public interface OnNavigationClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
