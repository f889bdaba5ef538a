/*
 * A custom view that paints a bar chart from the array given to setData, keeping that array and
 * the bar colour in fields; each redraw finds the largest count and scales every bar against it,
 * so the tallest bar always fills the height.
 */
package com.ab.imagefilter.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one channel's 256 level counts as vertical bars, scaled so the largest count fills the
 * view's height.
 */
public final class HistogramView extends View {
    private final Paint paint = new Paint();
    private int[] counts;

    public HistogramView(Context context) {
        super(context);
    }

    public HistogramView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setData(int[] counts, int color) {
        this.counts = counts;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (counts == null || counts.length == 0) {
            return;
        }
        int max = 0;
        for (int count : counts) {
            max = Math.max(max, count);
        }
        // An all-zero array would divide by zero in the bar heights below, so nothing is drawn.
        if (max == 0) {
            return;
        }
        float barWidth = (float) getWidth() / counts.length;
        float height = getHeight();
        for (int i = 0; i < counts.length; i++) {
            // The bar height is count/max of the view's height: with height 200, count 5 and max
            // 20, top is 200 - 50 = 150, a quarter-height bar rising from the bottom edge.
            float top = height - height * counts[i] / max;
            canvas.drawRect(i * barWidth, top, (i + 1) * barWidth, height, paint);
        }
    }
}
