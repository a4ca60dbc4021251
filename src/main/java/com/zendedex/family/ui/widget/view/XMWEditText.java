/*
 * Edit field that, outside the layout editor, picks FontConfig's regular or bold typeface from its
 * current style, turns off font padding and moves the caret past any text it already holds. Each
 * constructor makes that call once, so text set later is not moved to the end here.
 */
package com.zendedex.family.ui.widget.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.FontConfig;

@SuppressLint("AppCompatCustomView")
public class XMWEditText extends EditText {
    public XMWEditText(Context context) {
        super(context);
        if (!isInEditMode()) {
            applyFont();
        }

    }

    public XMWEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            applyFont();
        }
    }

    public XMWEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            applyFont();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public XMWEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            applyFont();
        }
    }

    private void applyFont() {
        // Italic and bold-italic styles match neither check and keep the inflated typeface.
        if (this.getTypeface().getStyle() == Typeface.NORMAL) {
            this.setTypeface(FontConfig.regularTypeface);
        } else if (this.getTypeface().getStyle() == Typeface.BOLD) {
            this.setTypeface(FontConfig.boldTypeface);
        }
        this.setIncludeFontPadding(false);
        //光标置于末位
        setSelection(this.length());
    }
}
