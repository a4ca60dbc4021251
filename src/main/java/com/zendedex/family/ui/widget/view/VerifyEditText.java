/*
 * Pins the caret of an edit field to the end of its text and consumes any touch-down that comes
 * within 500 ms of the previous one, so a quick second tap never reaches the base touch handling.
 */
package com.zendedex.family.ui.widget.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerifyEditText extends AppCompatEditText {

    private long lastTouchTime = 0;

    public VerifyEditText(Context context) {
        super(context);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CharSequence text = getText();
        // Collapses every selection to the end of the text, e.g. a selection from 2 to 5 in a
        // 10-character text becomes 10 to 10.
        setSelection(text.length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long currentTime = System.currentTimeMillis();
                // 500ms内的再次按下直接消费，屏蔽双击
                if (currentTime - lastTouchTime < 500) {
                    // The timestamp is updated even when the press is consumed, so presses at 0,
                    // 400 and 800 ms let only the first one through.
                    lastTouchTime = currentTime;
                    return true;
                }
                lastTouchTime = currentTime;
                break;
        }
        return super.onTouchEvent(motionEvent);
    }
}
