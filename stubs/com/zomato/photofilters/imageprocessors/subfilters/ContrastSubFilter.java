/*
 * Stand-in for the photofilters library (com.zomato.photofilters), which no registry serves:
 * scales each colour channel's distance from mid grey (1 leaves the image as is, 0 gives flat grey).
 */
package com.zomato.photofilters.imageprocessors.subfilters;

public class ContrastSubFilter extends PixelSubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    void apply(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = argb(p,
                    (((p >> 16) & 0xFF) - 128) * contrast + 128,
                    (((p >> 8) & 0xFF) - 128) * contrast + 128,
                    ((p & 0xFF) - 128) * contrast + 128);
        }
    }
}
