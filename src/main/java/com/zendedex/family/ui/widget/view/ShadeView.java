/*
 * Draws an icon with a label below it and cross-fades both from plain to tinted as alpha goes from
 * 0 to 1. The constructor reads the icon, tint, text and text size from XML and measures the text.
 * onMeasure fits a square icon box above that text. onDraw paints the plain icon, a gray label, a
 * tinted label and a tinted icon silhouette, each weighted by alpha. The setters redraw only when
 * their value changes, and alpha is kept across state saving.
 */
package com.zendedex.family.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.zendedex.family.R;
import com.zendedex.family.platform.FamilyEducationApp;

/**
 * An icon with a label whose tint color fades in with the icon alpha.
 */
public class ShadeView extends AppCompatTextView {
    /**
     * Key for the saved super state.
     */
    private static final String stateInstanceKey = "STATE_INSTANCE";
    /**
     * Save the alpha state.
     */
    private static final String stateAlphaKey    = "STATE_ALPHA";
    /**
     * A constant value for the tintColor base.
     */
    private final        int defaultColor        = FamilyEducationApp.getInstance()
            .getResources().getColor(R.color.blueBase);
    /**
     * A constant value of offset.
     */
    private final        int offset              = 10;
    /**
     * A constant color for the untinted text.
     */
    private final        int grayColor           = FamilyEducationApp.getInstance()
            .getResources().getColor(R.color.gray999);
    private Bitmap iconBitmap;
    private int    tintColor;
    /**
     * Tint weight in [0, 1]. It starts at 0, so a new view shows only the plain icon and gray
     * text.
     */
    private float  alpha;
    private String text;
    private Paint  textPaint;
    private Rect   textBounds;
    /**
     * Square icon box set by onMeasure and used by every drawing step.
     */
    private Rect   bounds;
    /**
     * Offscreen layer for the tinted silhouette, rebuilt on each draw at the view's measured size.
     */
    private Bitmap targetBitmap;

    public ShadeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.ShadeView);
        BitmapDrawable drawable = (BitmapDrawable) typedArray.getDrawable(R.styleable.ShadeView_shadeIcon);
        if (drawable != null) {
            iconBitmap = drawable.getBitmap();
        }
        tintColor = typedArray.getColor(R.styleable.ShadeView_shadeColor, defaultColor);
        text = typedArray.getString(R.styleable.ShadeView_shadeText);
        // The default text size is 10sp converted to pixels for this display.
        int textSize = (int) typedArray.getDimension(R.styleable.ShadeView_shadeTextSize, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 10, getResources()
                        .getDisplayMetrics()));
        typedArray.recycle();
        textBounds = new Rect();
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(grayColor);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        // The text is assigned only here, so these bounds stay valid for every later measure and
        // draw.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
    }

    @Override protected void onMeasure(int measureSpecOfWidth, int measureSpecOfHeight) {
        super.onMeasure(measureSpecOfWidth, measureSpecOfHeight);
        int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - textBounds
                .height();
        // Example: measured 100 x 120, padding 10 on each side and text height 20 give
        // contentWidth 80 and contentHeight 80, so size is 80. Then left = 50 - 40 = 10 and top =
        // (120 - 20) / 2 - 40 = 10, giving bounds (10, 10, 90, 90).
        int size = Math.min(contentWidth, contentHeight);
        int left = getMeasuredWidth() / 2 - size / 2;
        int top = (int) ((getMeasuredHeight() - textBounds.height()) / 2 - size / 2);
        int right = left + size;
        int bottom = top + size;
        bounds = new Rect(left, top, right, bottom);
    }

    @Override protected void onDraw(Canvas canvas) {
        // Converts alpha to a 0..255 paint alpha, rounding up: 0.5 gives ceil(127.5) = 128.
        final int alphaInt = (int) Math.ceil((255 * alpha));
        canvas.drawBitmap(iconBitmap, null, bounds, null);
        // Both labels go straight onto the canvas. The tinted layer is then composited over
        // everything at (0, 0), covering the plain icon in proportion to alphaInt.
        setupTargetBitmap(alphaInt);
        drawBaseText(canvas, alphaInt);
        drawTintedText(canvas, alphaInt);
        canvas.drawBitmap(targetBitmap, 0, 0, null);
    }

    /**
     * Set up the target bitmap.
     */
    private void setupTargetBitmap(int alphaInt) {
        targetBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap
                .Config.ARGB_8888);
        Canvas targetCanvas = new Canvas(targetBitmap);
        Paint paint = new Paint();
        paint.setColor(tintColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setAlpha(alphaInt);
        targetCanvas.drawRect(bounds, paint);
        // DST_IN keeps the tinted square only where the icon is opaque, which turns it into an
        // icon silhouette. Paint alpha goes back to 255 so the mask uses only the icon's own
        // alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setAlpha(255);
        targetCanvas.drawBitmap(iconBitmap, null, bounds, paint);
    }

    /**
     * Draw on-top text with tint color and alpha.
     */
    private void drawTintedText(Canvas canvas, int alpha) {
        textPaint.setColor(tintColor);
        textPaint.setAlpha(alpha);
        // The label is centered under the icon box, with its baseline one text height below the
        // box bottom.
        canvas.drawText(text, bounds.left + bounds.width() / 2 - textBounds.width() / 2,
                bounds
                        .bottom + textBounds.height(), textPaint);
    }

    /**
     * Draw base text with gray color and inverse alpha.
     */
    private void drawBaseText(Canvas canvas, int alpha) {
        textPaint.setColor(grayColor);
        // The two labels share a position, and their alphas add up to 255: with alphaInt 128, gray
        // draws at 127 and the tint at 128.
        textPaint.setAlpha(255 - alpha);
        canvas.drawText(text, bounds.left + bounds.width() / 2 - textBounds.width() / 2,
                bounds
                        .bottom + textBounds.height(), textPaint);
    }

    /**
     * Set icon alpha, range: [0, 1]
     */
    public void setIconAlpha(float alpha) {
        // An equal value returns early without a redraw.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            refresh();
        }
    }

    /**
     * Set icon through resource.
     */
    public void setIconResource(Context context, int resId) {
        final BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable
                (context, resId);
        // Bitmaps are compared with equals, so the same bitmap skips the redraw. The cast requires
        // a BitmapDrawable resource.
        if (!drawable.getBitmap().equals(iconBitmap)) {
            this.iconBitmap = drawable.getBitmap();
            refresh();
        }
    }

    /**
     * Refresh the view for icon.
     */
    private void refresh() {
        // invalidate must run on the UI thread. Any other thread goes through postInvalidate, so
        // both setters can be called from any thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The super state is nested in a Bundle next to alpha, and onRestoreInstanceState reads
        // back the same two keys.
        bundle.putParcelable(stateInstanceKey, super.onSaveInstanceState());
        bundle.putFloat(stateAlphaKey, alpha);
        return bundle;
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = ((Bundle) state);
            // Alpha is set directly without refresh, so it shows on the next draw.
            alpha = bundle.getFloat(stateAlphaKey);
            Parcelable instanceParcelable = bundle.getParcelable(stateInstanceKey);
            super.onRestoreInstanceState(instanceParcelable);
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}
