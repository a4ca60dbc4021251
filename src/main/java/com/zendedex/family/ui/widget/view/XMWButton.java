/*
 * Button that, outside the layout editor, replaces its typeface with the shared regular or bold
 * font from FontConfig, matching the style it was inflated with, and turns off the extra font
 * padding. Each constructor ends in the same applyFont call, guarded by isInEditMode so layout
 * previews skip it.
 */
package com.zendedex.family.ui.widget.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.FontConfig;

@SuppressLint("AppCompatCustomView")
public class XMWButton extends Button {
    public XMWButton(Context context) {
        super(context);
        if (!isInEditMode()) {
            applyFont();
        }

    }

    public XMWButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            applyFont();
        }
    }

    public XMWButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            applyFont();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public XMWButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            applyFont();
        }
    }

    private void applyFont() {
        // Styles other than NORMAL and BOLD, such as italic, keep their inflated typeface; only
        // the padding change applies to them.
        if (this.getTypeface().getStyle() == Typeface.NORMAL) {
            this.setTypeface(FontConfig.regularTypeface);
        } else if (this.getTypeface().getStyle() == Typeface.BOLD) {
            this.setTypeface(FontConfig.boldTypeface);
        }
        this.setIncludeFontPadding(false);
    }
}
