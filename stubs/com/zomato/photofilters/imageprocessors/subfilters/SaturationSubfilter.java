/*
 * Stand-in for the photofilters library (com.zomato.photofilters), which no registry serves:
 * scales each colour channel's distance from the pixel's luminance (1 leaves the image as is,
 * 0 gives grey levels, above 1 makes colours stronger).
 */
package com.zomato.photofilters.imageprocessors.subfilters;

public class SaturationSubfilter extends PixelSubFilter {
    private final float saturation;

    public SaturationSubfilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    void apply(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            float luma = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = argb(p, luma + (r - luma) * saturation, luma + (g - luma) * saturation, luma + (b - luma) * saturation);
        }
    }
}
