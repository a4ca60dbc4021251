/*
 * Draws a filled circle with a stroked ring, plus a progress arc that animates toward a target
 * percent. Colors and radius come from XML in the two-argument constructor, and init builds the
 * paints from them. onMeasure sizes the view, may shrink the radius, and builds the arc bounds
 * that onDraw needs. onDraw advances the arc one percent per frame and schedules itself again
 * until it reaches the target.
 */
package com.zendedex.family.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zendedex.family.R;

/**
 * A percentage-rendered ring widget.
 */
public class CircleProgressBar extends View {
    /**
     * Radius of the circle.
     */
    private int radius;
    /**
     * Control the background color of the circle.
     */
    private int fillColor;
    /**
     * Control the ring around the circle.
     */
    private int ringColor;
    /**
     * Control the arc around the circle.
     */
    private int arcColor;


    private int textColor;
    /**
     * Start angle of the arc.
     */
    private float startAngle;
    /**
     * The scrollable angle for the arc.
     */
    private float sweepAngle;
    /**
     * Goal in percent points. 100 points is a full turn at 3.6 degrees each.
     */
    private float targetPercent;
    private float currentPercent;
    private int textSize;
    /**
     * Center of the view.
     */
    private int centerX, centerY;
    private Paint fillPaint;
    private Paint arcPaint;
    private Paint textPaint;
    private Paint ringPaint;
    /**
     * Square around the circle. It stays null until the first onMeasure, so drawing depends on a
     * measure pass having run.
     */
    private RectF arcBounds;

    public CircleProgressBar(Context context) {
        super(context);
        init(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read from the PercentageRing styleable. Only this constructor
        // reads them; the others reach init with colors and radius still 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PercentageRing);
        fillColor = typedArray.getColor(R.styleable.PercentageRing_percentFillColor, Color.BLACK);
        ringColor = typedArray.getColor(R.styleable.PercentageRing_percentRingColor, 0xFFF5F5F5);
        arcColor = typedArray.getColor(R.styleable.PercentageRing_percentSweepColor, 0xFFF5F5F5);
        radius = typedArray.getInt(R.styleable.PercentageRing_percentRingRadius, 80);
        textColor = typedArray.getColor(R.styleable.PercentageRing_percentTextColor, 0xFF999999);
        typedArray.recycle();
        init(context);
    }

    public CircleProgressBar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    public CircleProgressBar(Context context, AttributeSet attributeSet, int configColor,
                             int defStyle) {
        super(context, attributeSet, configColor, defStyle);
        init(context);
    }

    /**
     * Init the view.
     *
     * @param context the context from the xml.
     */
    private void init(Context context) {
        // -90 puts the arc start at the top of the circle, because Canvas angles start at three
        // o'clock.
        startAngle = -90;
        sweepAngle = 0;
        currentPercent = 0f;
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        // Stroke widths scale with the radius: radius 80 gives a text stroke of 2 and an arc
        // stroke of 6.
        textPaint.setStrokeWidth((float) (0.025 * radius));
        // Uses integer division, so radius 80 gives a text size of 40.
        textPaint.setTextSize(radius / 2);
        textPaint.setTextAlign(Paint.Align.CENTER);
        arcPaint = new Paint();
        ringPaint = new Paint();
        ringPaint.setColor(ringColor);
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(arcColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth((float) (0.075 * radius));
        textSize = (int) textPaint.getTextSize();
    }

    @Override protected void onMeasure(int measureSpecOfWidth, int measureSpecOfHeight) {
        int measureWidth = measureSize(measureSpecOfWidth);
        int measureHeight = measureSize(measureSpecOfHeight);
        setMeasuredDimension(measureWidth, measureHeight);
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        // Only the horizontal center is checked. Example: width 100 gives centerX 50; radius 80
        // exceeds it, drops to 50, then loses 7.5% to 46.25, which truncates to 46. The text and
        // arc paint sizes are then recomputed from 46.
        if (radius > centerX) {
            radius = centerX;
            radius = (int) (radius - radius * 0.075);
            textPaint.setStrokeWidth((float) (0.025 * radius));
            textPaint.setTextSize(radius / 2);
            arcPaint.setStrokeWidth((float) (radius * 0.075));
            textSize = (int) textPaint.getTextSize();
        }
        arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    /**
     * measurement the size of view.
     *
     * @param measureSpec measureSpec MeasureSpec
     * @return size
     */
    private int measureSize(int measureSpec) {
        int result;
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        // EXACTLY uses the given size unchanged. Otherwise the wanted size is the diameter plus
        // 7.5%: radius 80 gives 172. Under AT_MOST that is capped by the spec size; under
        // UNSPECIFIED it is used as is.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = (int) (radius * 2 * 1.075);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        // The ring's style and width are set on every draw, so they follow a radius that onMeasure
        // may have shrunk.
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth((float) (0.075 * radius));
        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
        // Each frame adds 1 to currentPercent and -3.6 degrees to the sweep, then requests another
        // draw in 10 ms. A target of 50 takes 50 frames and ends at a sweep of -180. Fractional
        // targets round up: 50.5 stops at 51.
        if (currentPercent < targetPercent) {
            currentPercent += 1;
            sweepAngle -= 3.6;
            postInvalidateDelayed(10);
        }
    }

    /**
     * Set the target percent.
     */
    public void setTargetPercent(float targetPercent) {
        // Does not redraw by itself; the next draw picks up the change. A target below
        // currentPercent stops the stepping but leaves the drawn arc as it is.
        this.targetPercent = targetPercent;
    }
}
