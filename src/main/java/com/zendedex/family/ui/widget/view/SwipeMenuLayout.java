/*
 * Lays out a horizontal row whose first child is the content and whose other children form a menu,
 * hidden once inflation finishes. dispatchTouchEvent records where a touch went down. On release,
 * a horizontal move longer than a quarter of the row's width shows the menu if it went left and
 * hides it if it went right.
 */
package com.zendedex.family.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row whose first child is its content and whose other children are a menu (a delete button)
 * that a swipe to the left shows and a swipe to the right hides again.
 */
public class SwipeMenuLayout extends LinearLayout {
    private float downX;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setMenuShown(false);
    }

    public void setMenuShown(boolean shown) {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // downX is the only state kept; it marks where the current gesture began.
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > getWidth() / 4f) {
            // For a 400-pixel row the threshold is 100, so lifting 150 pixels to the left of the
            // start shows the menu. Shorter moves pass through as ordinary touches, so taps still
            // reach the children.
            setMenuShown(event.getX() < downX);
            // The swipe's UP event is consumed, so the children never see it and no click fires.
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
