/*
 * Stand-in for the BubbleSeekBar library, which no registry serves: a plain slider view with the
 * members the app calls, under the names it calls them (getConfigBuilder with a/b/c, listener c_2).
 * Written from the callers; the value runs from min to max, whole unless the float type is set.
 */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {

    /** Progress listener: a while the user drags, b when the finger lifts, c right after b. */
    public interface c_2 {
        void a(int progress, float progressFloat);

        void b(int progress, float progressFloat);

        void c(int progress, float progressFloat);
    }

    /** Collects min, max, float type and progress; a() applies them to the bar. */
    public final class ConfigBuilder {
        private float min = BubbleSeekBar.this.min;
        private float max = BubbleSeekBar.this.max;
        private float progress = BubbleSeekBar.this.progress;
        private boolean floatType = BubbleSeekBar.this.floatType;

        /** Sets the minimum. */
        public ConfigBuilder a(float min) {
            this.min = min;
            return this;
        }

        /** Sets the maximum. */
        public ConfigBuilder b(float max) {
            this.max = max;
            return this;
        }

        /** Makes the progress a float that keeps its fraction. */
        public ConfigBuilder b() {
            this.floatType = true;
            return this;
        }

        /** Sets the progress. */
        public ConfigBuilder c(float progress) {
            this.progress = progress;
            return this;
        }

        /** Applies the settings to the bar. */
        public void a() {
            BubbleSeekBar.this.min = min;
            BubbleSeekBar.this.max = max;
            BubbleSeekBar.this.floatType = floatType;
            setProgress(progress);
        }
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private boolean floatType = false;
    private c_2 listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFBDBDBD);
        thumbPaint.setColor(0xFF3F51B5);
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /** Sets the value, kept within min..max; the listener is not called. */
    public void setProgress(float value) {
        value = Math.max(min, Math.min(max, value));
        progress = floatType ? value : Math.round(value);
        invalidate();
    }

    public void setOnProgressChangedListener(c_2 listener) {
        this.listener = listener;
    }

    private float radius() {
        return getHeight() / 4f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float r = radius();
            float width = getWidth() - 2 * r;
            float fraction = width > 0 ? (event.getX() - r) / width : 0f;
            setProgress(min + fraction * (max - min));
            if (listener != null) {
                listener.a(getProgress(), getProgressFloat());
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (listener != null) {
                listener.b(getProgress(), getProgressFloat());
                listener.c(getProgress(), getProgressFloat());
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float cy = getHeight() / 2f;
        float fraction = max > min ? (progress - min) / (max - min) : 0f;
        float x = r + fraction * (getWidth() - 2 * r);
        trackPaint.setStrokeWidth(r / 2f);
        canvas.drawLine(r, cy, getWidth() - r, cy, trackPaint);
        canvas.drawCircle(x, cy, r, thumbPaint);
    }
}
