/*
 * Stand-in for the photofilters library (com.zomato.photofilters), which no registry serves:
 * darkens the image towards its corners. alpha (0..255) is the strength: 0 leaves the image as is,
 * 255 turns the corners black. The context is not needed here.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;

public class VignetteSubfilter extends PixelSubFilter {
    private final int alpha;

    public VignetteSubfilter(Context context, int alpha) {
        this.alpha = alpha;
    }

    @Override
    void apply(int[] pixels, int width, int height) {
        float cx = width / 2f;
        float cy = height / 2f;
        float corner = cx * cx + cy * cy;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // squared distance from the centre, 0 there and 1 at the corners
                float dx = x + 0.5f - cx;
                float dy = y + 0.5f - cy;
                float d = (dx * dx + dy * dy) / corner;
                float keep = 1f - alpha / 255f * d;
                int i = y * width + x;
                int p = pixels[i];
                pixels[i] = argb(p, ((p >> 16) & 0xFF) * keep, ((p >> 8) & 0xFF) * keep, (p & 0xFF) * keep);
            }
        }
    }
}
