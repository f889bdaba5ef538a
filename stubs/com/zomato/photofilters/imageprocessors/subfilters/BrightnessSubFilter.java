/*
 * Stand-in for the photofilters library (com.zomato.photofilters), which no registry serves:
 * adds the brightness (FilterSettings: -200..200; 0 leaves the image as is) to each colour channel.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

public class BrightnessSubFilter extends PixelSubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    void apply(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = argb(p, ((p >> 16) & 0xFF) + brightness, ((p >> 8) & 0xFF) + brightness, (p & 0xFF) + brightness);
        }
    }
}
