/*
 * Stand-in for the photofilters library (com.zomato.photofilters), which no registry serves:
 * maps colour levels through curves given as knots in 0..255. The rgb curve acts on all three
 * channels, then each channel's own curve; a null or empty array leaves its curve alone. Between
 * knots the curve is a straight line, and it stays flat before the first and after the last knot.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;

import java.util.Arrays;

public class ToneCurveSubFilter extends PixelSubFilter {
    private final int[] red = new int[256];
    private final int[] green = new int[256];
    private final int[] blue = new int[256];

    public ToneCurveSubFilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        int[] rgb = table(rgbKnots);
        int[] r = table(redKnots);
        int[] g = table(greenKnots);
        int[] b = table(blueKnots);
        for (int i = 0; i < 256; i++) {
            red[i] = r[rgb[i]];
            green[i] = g[rgb[i]];
            blue[i] = b[rgb[i]];
        }
    }

    private static int[] table(Point[] knots) {
        int[] table = new int[256];
        if (knots == null || knots.length == 0) {
            for (int i = 0; i < 256; i++) {
                table[i] = i;
            }
            return table;
        }
        Point[] sorted = knots.clone();
        Arrays.sort(sorted, (p, q) -> Float.compare(p.x, q.x));
        int k = 0;
        for (int i = 0; i < 256; i++) {
            while (k < sorted.length && sorted[k].x < i) {
                k++;
            }
            float y;
            if (k == 0) {
                y = sorted[0].y;
            } else if (k == sorted.length) {
                y = sorted[k - 1].y;
            } else {
                Point a = sorted[k - 1];
                Point b = sorted[k];
                y = a.y + (b.y - a.y) * (i - a.x) / (b.x - a.x);
            }
            table[i] = clamp(y);
        }
        return table;
    }

    @Override
    void apply(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000) | (red[(p >> 16) & 0xFF] << 16) | (green[(p >> 8) & 0xFF] << 8) | blue[p & 0xFF];
        }
    }
}
