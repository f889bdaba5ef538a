/*
 * Mutable bundle of image adjustment values plus static getters for each value's default and
 * bounds. The values are rotation, brightness, saturation, contrast, vignette, alpha, per-channel
 * tints, tone-curve knot arrays, a filter mode and a histogram flag. The no-argument constructor
 * fills every field from the DEFAULT constants, and callers then write the public fields directly.
 * Nothing in the class clamps a field to its min and max; the static getters only publish the
 * ranges for callers to apply. equals, hashCode and toString each cover all fifteen instance
 * fields.
 */
package com.ab.imagefilter.catalog;

import kotlin.jvm.internal.Intrinsics;

import com.zomato.photofilters.geometry.Point;

import java.util.Arrays;

public final class FilterSettings {
    /**
     * Returned by getTag for use as a log tag; this class itself logs nothing.
     */
    private static String TAG = "ImageFunctions";
    private static final float DEFAULT_ROTATION = 0.0F;
    /**
     * Rotation runs from -90 to 90, with the default 0 in the middle.
     */
    private static float MIN_ROTATION = -90.0F;
    private static float MAX_ROTATION = 90.0F;
    private static final int DEFAULT_BRIGHTNESS = 0;
    /**
     * Brightness is symmetric around its default of 0, from -200 to 200.
     */
    private static int MAX_BRIGHTNESS = 200;
    private static int MIN_BRIGHTNESS = -200;
    /**
     * Saturation and contrast both default to 1.0, within the ranges 0..3 and 0..2 respectively.
     */
    private static float DEFAULT_SATURATION = 1.0F;
    private static float MAX_SATURATION = 3.0F;
    private static final float MIN_SATURATION = 0.0F;
    private static float DEFAULT_CONTRAST = 1.0F;
    private static float MAX_CONTRAST = 2.0F;
    private static final float MIN_CONTRAST = 0.0F;
    private static final int DEFAULT_VIGNETTE = 0;
    /**
     * Vignette and alpha share the range 0..255; alpha starts at 100 rather than at either end.
     */
    private static int MAX_VIGNETTE = 255;
    private static final int MIN_VIGNETTE = 0;
    private static int DEFAULT_ALPHA = 100;
    private static int MAX_ALPHA = 255;
    private static final int MIN_ALPHA = 0;
    private static final float DEFAULT_RED = 0.0F;
    /**
     * Per-channel tints run 0..1 and default to 0, while MAX_CHANNEL_VALUE below gives the 0..255
     * range of a raw channel.
     */
    private static float MAX_RED = 1.0F;
    private static final float MIN_RED = 0.0F;
    private static final float DEFAULT_GREEN = 0.0F;
    private static float MAX_GREEN = 1.0F;
    private static final float MIN_GREEN = 0.0F;
    private static final float DEFAULT_BLUE = 0.0F;
    private static float MAX_BLUE = 1.0F;
    private static final float MIN_BLUE = 0.0F;
    private static final float MIN_CHANNEL_VALUE = 0.0F;
    private static float MAX_CHANNEL_VALUE = 255.0F;
    /**
     * Filter modes are plain ints 0 through 5, with 0 as the default; getFilterModeOne to
     * getFilterModeFive expose 1..5.
     */
    private static final int DEFAULT_FILTER = 0;
    private static int FILTER_MODE_ONE = 1;
    private static int FILTER_MODE_TWO = 2;
    private static int FILTER_MODE_THREE = 3;
    private static int FILTER_MODE_FOUR = 4;
    private static int FILTER_MODE_FIVE = 5;
    public static final Companion companion = new Companion((byte) 0);
    public float rotation;
    public int brightness;
    public float saturation;
    public float contrast;
    public int vignette;
    public int alpha;
    public float red;
    public float green;
    public float blue;
    /**
     * Curve knots for the combined curve and the per-channel curves. null means no curve is set,
     * and equals, hashCode and toString all handle null.
     */
    public Point[] rgbKnots;
    public Point[] rKnots;
    public Point[] gKnots;
    public Point[] bKnots;
    public int filter;
    /**
     * False from both constructors here; only a direct write to this field sets it.
     */
    public boolean normalizeHistogram;

    /**
     * Reached only from the no-argument constructor; the knot arrays and normalizeHistogram are
     * not parameters and always start null and false.
     */
    private FilterSettings(float rotation, int brightness, float saturation, float contrast, int vignette, int alpha, float red, float green, float blue, int filter) {
        this.rotation = rotation;
        this.brightness = brightness;
        this.saturation = saturation;
        this.contrast = contrast;
        this.vignette = vignette;
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.rgbKnots = null;
        this.rKnots = null;
        this.gKnots = null;
        this.bKnots = null;
        this.filter = filter;
        this.normalizeHistogram = false;
    }

    /**
     * Yields rotation 0, brightness 0, saturation 1.0, contrast 1.0, vignette 0, alpha 100, red,
     * green and blue 0, and filter 0.
     */
    public FilterSettings() {
        this(DEFAULT_ROTATION, DEFAULT_BRIGHTNESS, DEFAULT_SATURATION, DEFAULT_CONTRAST, DEFAULT_VIGNETTE, DEFAULT_ALPHA, DEFAULT_RED, DEFAULT_GREEN, DEFAULT_BLUE, DEFAULT_FILTER);
    }

    public static final float getMinBlue() {
        return FilterSettings.MIN_BLUE;
    }

    public static final float getMinChannelValue() {
        return FilterSettings.MIN_CHANNEL_VALUE;
    }

    public static final float getMaxChannelValue() {
        return FilterSettings.MAX_CHANNEL_VALUE;
    }

    public static final int getDefaultFilter() {
        return FilterSettings.DEFAULT_FILTER;
    }

    public static final int getFilterModeOne() {
        return FilterSettings.FILTER_MODE_ONE;
    }

    public static final int getFilterModeTwo() {
        return FilterSettings.FILTER_MODE_TWO;
    }

    public static final int getFilterModeThree() {
        return FilterSettings.FILTER_MODE_THREE;
    }

    public static final int getFilterModeFour() {
        return FilterSettings.FILTER_MODE_FOUR;
    }

    public static final int getFilterModeFive() {
        return FilterSettings.FILTER_MODE_FIVE;
    }

    public static final String getTag() {
        return FilterSettings.TAG;
    }

    public static final float getMinRotation() {
        return FilterSettings.MIN_ROTATION;
    }

    public static final float getMaxRotation() {
        return FilterSettings.MAX_ROTATION;
    }

    public static final int getDefaultBrightness() {
        return FilterSettings.DEFAULT_BRIGHTNESS;
    }

    public static final int getMaxBrightness() {
        return FilterSettings.MAX_BRIGHTNESS;
    }

    public static final int getMinBrightness() {
        return FilterSettings.MIN_BRIGHTNESS;
    }

    public static final float getDefaultSaturation() {
        return FilterSettings.DEFAULT_SATURATION;
    }

    public static final float getMaxSaturation() {
        return FilterSettings.MAX_SATURATION;
    }

    public static final float getMinSaturation() {
        return FilterSettings.MIN_SATURATION;
    }

    public static final float getDefaultContrast() {
        return FilterSettings.DEFAULT_CONTRAST;
    }

    public static final float getMaxContrast() {
        return FilterSettings.MAX_CONTRAST;
    }

    public static final float getMinContrast() {
        return FilterSettings.MIN_CONTRAST;
    }

    public static final int getDefaultVignette() {
        return FilterSettings.DEFAULT_VIGNETTE;
    }

    public static final int getMaxVignette() {
        return FilterSettings.MAX_VIGNETTE;
    }

    public static final int getMinVignette() {
        return FilterSettings.MIN_VIGNETTE;
    }

    public static final int getDefaultAlpha() {
        return FilterSettings.DEFAULT_ALPHA;
    }

    public static final int getMaxAlpha() {
        return FilterSettings.MAX_ALPHA;
    }

    public static final int getMinAlpha() {
        return FilterSettings.MIN_ALPHA;
    }

    public static final float getDefaultRed() {
        return FilterSettings.DEFAULT_RED;
    }

    public static final float getMaxRed() {
        return FilterSettings.MAX_RED;
    }

    public static final float getMinRed() {
        return FilterSettings.MIN_RED;
    }

    public static final float getDefaultGreen() {
        return FilterSettings.DEFAULT_GREEN;
    }

    public static final float getMaxGreen() {
        return FilterSettings.MAX_GREEN;
    }

    public static final float getMinGreen() {
        return FilterSettings.MIN_GREEN;
    }

    public static final float getDefaultBlue() {
        return FilterSettings.DEFAULT_BLUE;
    }

    public static final float getMaxBlue() {
        return FilterSettings.MAX_BLUE;
    }

    /**
     * Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0. Knot
     * arrays go through Intrinsics.areEqual, which falls back to the array's own equals, meaning
     * identity. So two settings holding separate arrays of equal points are not equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FilterSettings) {
                FilterSettings that = (FilterSettings) other;
                if (Float.compare(this.rotation, that.rotation) == 0 && this.brightness == that.brightness && Float.compare(this.saturation, that.saturation) == 0 && Float.compare(this.contrast, that.contrast) == 0 && this.vignette == that.vignette && this.alpha == that.alpha && Float.compare(this.red, that.red) == 0 && Float.compare(this.green, that.green) == 0 && Float.compare(this.blue, that.blue) == 0 && Intrinsics.areEqual(this.rgbKnots, that.rgbKnots) && Intrinsics.areEqual(this.rKnots, that.rKnots) && Intrinsics.areEqual(this.gKnots, that.gKnots) && Intrinsics.areEqual(this.bKnots, that.bKnots) && this.filter == that.filter && this.normalizeHistogram == that.normalizeHistogram) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fifteen fields in declaration order with multiplier 31. Float fields contribute
     * their bit patterns, a null knot array contributes 0 and a non-null one its Arrays.hashCode.
     * Because equals compares arrays by identity, equal objects hold the same arrays, so the
     * content-based hash still agrees.
     */
    @Override
    public final int hashCode() {
        int result = ((((((((Float.floatToIntBits(this.rotation) * 31 + this.brightness) * 31 + Float.floatToIntBits(this.saturation)) * 31 + Float.floatToIntBits(this.contrast)) * 31 + this.vignette) * 31 + this.alpha) * 31 + Float.floatToIntBits(this.red)) * 31 + Float.floatToIntBits(this.green)) * 31 + Float.floatToIntBits(this.blue)) * 31;
        result = (result + (this.rgbKnots != null ? Arrays.hashCode(this.rgbKnots) : 0)) * 31;
        result = (result + (this.rKnots != null ? Arrays.hashCode(this.rKnots) : 0)) * 31;
        result = (result + (this.gKnots != null ? Arrays.hashCode(this.gKnots) : 0)) * 31;
        result = ((result + (this.bKnots != null ? Arrays.hashCode(this.bKnots) : 0)) * 31 + this.filter) * 31;
        // The byte is already 0 or 1, so the check below leaves it unchanged; true adds exactly 1
        // to result.
        byte normalized = (byte) (this.normalizeHistogram ? 1 : 0);
        if (normalized != 0) {
            normalized = 1;
        }

        return result + normalized;
    }

    /**
     * The output starts with the label Catalog rather than the class name and prints knot arrays
     * by content, for example RGBKNOTS=null when unset.
     */
    @Override
    public final String toString() {
        return "Catalog(ROTATION=" + this.rotation + ", BRIGHTNESS=" + this.brightness + ", SATURATION=" + this.saturation + ", CONTRAST=" + this.contrast + ", VIGNETTE=" + this.vignette + ", ALPHA=" + this.alpha + ", RED=" + this.red + ", GREEN=" + this.green + ", BLUE=" + this.blue + ", RGBKNOTS=" + Arrays.toString(this.rgbKnots) + ", RKNOTS=" + Arrays.toString(this.rKnots) + ", GKNOTS=" + Arrays.toString(this.gKnots) + ", BKNOTS=" + Arrays.toString(this.bKnots) + ", FILTER=" + this.filter + ", NORMALIZE_HISTOGRAM=" + this.normalizeHistogram + ")";
    }

    /**
     * Empty holder whose only instance is the static companion field; the byte parameter is
     * ignored.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(byte defaultConstructorMarker) {
            this();
        }
    }
}
