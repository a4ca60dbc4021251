/*
 * Text view that, outside the layout editor, applies the shared font substitution and forces one
 * ellipsized line with 5-pixel top and bottom padding. setAutoPPP later switches between that
 * default, unbounded multiline text without ellipsis, and an endlessly scrolling marquee, chosen
 * through the nested enum.
 */
package com.zendedex.family.ui.widget.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontConfig;

@SuppressLint("AppCompatCustomView")
public class XMWTextView extends TextView {

    public XMWTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            applyFont();
        }
    }

    public XMWTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            applyFont();
        }
    }

    public XMWTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            applyFont();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public XMWTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            applyFont();
        }
    }

    private void applyFont() {
        if (this.getTypeface().getStyle() == Typeface.NORMAL) {
            this.setTypeface(FontConfig.regularTypeface);
        } else if (this.getTypeface().getStyle() == Typeface.BOLD) {
            this.setTypeface(FontConfig.boldTypeface);
        }
        this.setIncludeFontPadding(false);
        // Replaces any top and bottom padding from XML or style with 5 px; left and right padding
        // are kept.
        this.setPadding(this.getPaddingLeft(), 5, this.getPaddingRight(), 5);
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.setMaxLines(1);
    }


    /* 设置文本显示方式：省略号、多行或跑马灯 */
    public void setAutoPPP(AutoPppMode autoPppMode) {
        // A null mode matches no branch and leaves the view unchanged.
        if (AutoPppMode.DEFAULT == autoPppMode) {
            this.setEllipsize(TextUtils.TruncateAt.END);
            this.setMaxLines(1);
        } else if (AutoPppMode.MULTILINE_NO_PPP == autoPppMode) {
            // Switching here or to DEFAULT after MARQUEE leaves the view focusable and clickable,
            // since only the MARQUEE branch sets those flags.
            this.setEllipsize(null);
            this.setSingleLine(false);
        } else if (AutoPppMode.MARQUEE == autoPppMode) {
            this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // -1 repeats the marquee without limit; focus is enabled so the view can take focus
            // for marquee scrolling.
            this.setMarqueeRepeatLimit(-1);
            this.setSingleLine(true);
            this.setFocusable(true);
            this.setFocusableInTouchMode(true);
            this.setClickable(true);
        }
    }

    /* 文本显示方式 */
    public enum AutoPppMode {
        DEFAULT,
        MULTILINE_NO_PPP,
        MARQUEE,
        ;
    }

}
