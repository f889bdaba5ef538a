/*
 * Stand-in for the photofilters library (com.zomato.photofilters), which no registry serves:
 * tints the image by adding depth (0..255) times each colour fraction (0..1) to its channel,
 * so red, green and blue at 0 leave the image as is.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

public class ColorOverlaySubFilter extends PixelSubFilter {
    private final int depth;
    private final float red;
    private final float green;
    private final float blue;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    void apply(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = argb(p, ((p >> 16) & 0xFF) + depth * red, ((p >> 8) & 0xFF) + depth * green, (p & 0xFF) + depth * blue);
        }
    }
}
