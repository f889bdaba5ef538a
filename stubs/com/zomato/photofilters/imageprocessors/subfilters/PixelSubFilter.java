/*
 * Stand-in for the photofilters library (com.zomato.photofilters), which no registry serves:
 * the shared part of the subfilters. It reads the ARGB pixels, lets the subclass change them and
 * writes them back, on a mutable copy when the bitmap is not mutable.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

abstract class PixelSubFilter implements SubFilter {

    abstract void apply(int[] pixels, int width, int height);

    @Override
    public Bitmap process(Bitmap bitmap) {
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        apply(pixels, width, height);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }

    /** Same alpha, new red, green and blue. */
    static int argb(int pixel, float r, float g, float b) {
        return (pixel & 0xFF000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }
}
