/*
 * A TextView that always reports itself as focused, so marquee-ellipsized text keeps scrolling
 * without real focus.
 */
package com.zendedex.family.ui.widget.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Always Marquee.
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {
    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TextView runs its marquee only while focused. Answering true unconditionally lets the
     * marquee start and keep running.
     */
    @Override public boolean isFocused() {
        return true;
    }
}
