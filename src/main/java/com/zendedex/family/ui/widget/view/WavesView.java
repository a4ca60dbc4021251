/*
 * Draws filled circles that grow out of a center point and fade, like ripples. start runs a
 * runnable that spawns a Circle every speed milliseconds while running; each spawn invalidates,
 * and onDraw draws every live circle with alpha and radius taken from its age over duration, drops
 * expired ones and redraws every 10 ms while any remain. stop ends spawning and either clears the
 * circles or, with endReverse set, lets onDraw play them back toward their start within
 * reverseDuration. maxRadius is derived once on the first sized draw, so center and radius setters
 * belong before that.
 */
package com.zendedex.family.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WavesView extends View {

    private Paint paint;
    private List<Circle> circles;
    private int centerX = 0;
    private int centerY = 0;
    private boolean running;
    private float initialRadius = 0;
    private float maxRadiusRate = 0.85f;
    /**
     * 0 means onDraw derives it from the view size and center.
     */
    private float maxRadius = 0;
    /**
     * Lifetime in milliseconds of a circle's forward animation, and the divisor for every progress
     * value, reverse ones included.
     */
    private long duration = 2000;
    private long lastSpawnTime;
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Spawn interval in milliseconds, used both as the repost delay and as the minimum gap checked
     * in spawnCircle.
     */
    private int speed = 500;

    private boolean endReverse = false;
    private long reverseDuration = 2000;
    private Interpolator interpolator;

    /**
     * Reposts itself while running, so spawning goes on until stop clears running and removes the
     * pending post.
     */
    private Runnable spawnRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                spawnCircle();
                postDelayed(spawnRunnable, speed);
            }
        }
    };


    public WavesView(Context context) {
        this(context, null);
    }

    public WavesView(Context context, AttributeSet attrs) {
        super(context, attrs);

        interpolator = new LinearInterpolator();
        circles = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setStyle(Paint.Style.FILL);
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setCenter(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public void setInitialRadius(float r) {
        initialRadius = r;
    }

    public void setDuration(long duration) {
        // Sets the forward and reverse durations together; a later setReverseDuration call gives
        // the reverse its own length.
        this.duration = this.reverseDuration = duration;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setMaxRadius(float r){
        maxRadius = r;
    }


    public void setMaxRadiusRate(float radiusRate) {
        maxRadiusRate = radiusRate;
    }

    public void setIsEndReverse(boolean isEndReverse) {
        endReverse = isEndReverse;
    }

    public void setReverseDuration(long reverseDuration) {
        this.reverseDuration = reverseDuration;
    }

    public void start() {
        if (!running) {
            running = true;
            // The first spawn runs at once on the caller's thread; later ones come through
            // postDelayed.
            spawnRunnable.run();
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(spawnRunnable);
        if (!endReverse) {
            // With endReverse the circles are kept so onDraw can animate them back; without it
            // they are dropped and, since running is now false, onDraw draws nothing.
            circles.clear();
        }
    }

    public boolean isRunning() {
        return running;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        //获取宽高
        if (0 == viewWidth || 0 == viewHeight) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            // Computed only on the first draw with a nonzero size, unless setMaxRadius gave one;
            // later resizes or setCenter calls do not update it. Example: width 400 with
            // centerX 100 gives 300, height 200 with centerY 100 gives 100, so maxRadius is 300.
            if (maxRadius == 0) {
                maxRadius = Math.max(Math.max(viewWidth - centerX, centerX), Math.max(viewHeight - centerY, centerY));
            }
        }
        // When stopped without endReverse, nothing is drawn and no redraw is scheduled.
        if (endReverse || running) {
            Iterator<Circle> iterator = circles.iterator();
            Circle circle;
            while (iterator.hasNext()) {
                circle = iterator.next();
                //已停止且开启了结束反向效果时，圆圈反向收缩
                if (!running && endReverse) {
                    // Reverse lifetime counts from the circle's creation, not from stop, so a
                    // circle already older than reverseDuration is removed at once.
                    if (System.currentTimeMillis() - circle.startTime < reverseDuration) {
                        paint.setAlpha(circle.getFadeAlpha());
                        canvas.drawCircle(centerX, centerY, circle.getFadeRadius(), paint);
                    } else {
                        iterator.remove();
                    }
                } else {
                    // With duration 2000, a circle 500 ms old has progress 0.25; under the linear
                    // interpolator its alpha is (1 - 0.25) * 255 = 191 and its radius a quarter of
                    // the way from initialRadius to maxRadius.
                    if (System.currentTimeMillis() - circle.startTime < duration) {
                        paint.setAlpha(circle.getAlpha());
                        canvas.drawCircle(centerX, centerY, circle.getRadius(), paint);
                    } else {
                        iterator.remove();
                    }
                }
            }
            if (circles.size() > 0) {
                // Redraws about every 10 ms until the list is empty; the invalidate in spawnCircle
                // starts drawing again.
                postInvalidateDelayed(10);
            }
        }
    }

    private void spawnCircle() {
        long now = System.currentTimeMillis();
        // Keeps spawns at least speed apart, e.g. when stop and start are called in quick
        // succession.
        if (now - lastSpawnTime >= speed) {
            Circle circle = new Circle();
            circles.add(circle);
            invalidate();
            lastSpawnTime = now;
        }
    }


    /**
     * null restores linear interpolation, since onDraw calls the interpolator for each circle.
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    /**
     * One ripple; its age is read from the clock on each draw, and the progress fields carry the
     * last forward state into the reverse playback.
     */
    class Circle {
        private float alphaProgress = 0.0f;
        private float fadeAlphaProgress = 0.0f;
        private float radiusProgress = 0.0f;
        private float fadeRadiusProgress = 0;
        private long startTime;

        public Circle() {
            startTime = System.currentTimeMillis();
        }

        public int getAlpha() {
            float progress = (float) (System.currentTimeMillis() - startTime) * 1.0f / duration;
            // Saves the forward progress so the reverse getters can count back from it.
            fadeAlphaProgress = alphaProgress = progress;
            return (int) ((1.0f - interpolator.getInterpolation(progress)) * 255);
        }

        public float getRadius() {
            float progress = (float) (System.currentTimeMillis() - startTime) * 1.0f / duration;
            fadeRadiusProgress = radiusProgress = progress;
            return initialRadius + interpolator.getInterpolation(progress) * (maxRadius - initialRadius);
        }


        public int getFadeAlpha() {
            float alpha = (System.currentTimeMillis() - startTime) * 1.0f / duration - fadeAlphaProgress;
            // Runs back from the last forward progress by the progress elapsed since that draw,
            // toward full alpha, and stops at 0.
            alphaProgress = Math.max(0f, fadeAlphaProgress - alpha);
            // Example with duration 2000: stopped at age 800 ms (progress 0.4), at age 1200 ms the
            // extra progress is 0.2, so alphaProgress is 0.2 and the linear alpha is 204.
            return (int) ((1.0f - interpolator.getInterpolation(alphaProgress)) * 255);
        }

        public float getFadeRadius() {
            float r = (System.currentTimeMillis() - startTime) * 1.0f / duration - fadeRadiusProgress;
            // Same back-stepping as getFadeAlpha; the radius shrinks toward initialRadius and
            // stays there once the progress reaches 0.
            radiusProgress = Math.max(0f, fadeRadiusProgress - r);
            return initialRadius + interpolator.getInterpolation(radiusProgress) * (maxRadius - initialRadius);
        }

    }

}
