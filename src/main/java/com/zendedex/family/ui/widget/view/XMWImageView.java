/*
 * ImageView subclass with the four standard view constructors, each passing straight to the
 * superclass; the isInEditMode checks have empty bodies, so the view behaves like the base class
 * both in the app and in the layout editor.
 */
package com.zendedex.family.ui.widget.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class XMWImageView extends ImageView {

    public XMWImageView(Context context) {
        super(context);
        if(!isInEditMode()) {
        }

    }

    public XMWImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
        }
    }

    public XMWImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(!isInEditMode()) {
        }
    }

    /**
     * This constructor form exists only from Lollipop on, as TargetApi marks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public XMWImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if(!isInEditMode()) {
        }
    }
}
