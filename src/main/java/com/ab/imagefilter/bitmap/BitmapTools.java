/*
 * Bitmap helpers that rotate or scale an image and stretch each colour channel across 0..255.
 * rotate and scale return a new bitmap and recycle the input whenever a distinct object comes
 * back. equalizeHistogram first counts per-channel values with computeHistogram. It turns each
 * count into a cumulative share of all pixels and maps that share onto a 0..255 lookup table.
 * applyLookupTable then rewrites every pixel of dest through those tables.
 */
package com.ab.imagefilter.bitmap;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapTools {
    private static final int MAX_VALUE = 255;
    private static final int ONE = 1;

    public static final BitmapTools instance = new BitmapTools();
    private static final int TWO = 2;

    /**
     * value is in degrees, as Matrix.postRotate takes it. The caller must not use src afterwards
     * unless the same object came back, because otherwise src is recycled.
     */
    public static final Bitmap rotate(Bitmap src, float value) {

        Intrinsics.checkNotNullParameter(src, "src");

        Matrix matrix = new Matrix();
        matrix.postRotate(value);
        Bitmap output = Bitmap
                .createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        // createBitmap may hand back the source itself; only recycle a replaced bitmap
        if (output != src) {
            src.recycle();
        }
        Intrinsics.checkNotNullExpressionValue(output, "output");
        return output;
    }

    /**
     * Same ownership rule as rotate: bm is recycled whenever a different bitmap is returned.
     */
    public static final Bitmap scale(Bitmap bm, int width, int height) {

        Intrinsics.checkNotNullParameter(bm, "bm");

        Bitmap scaled = Bitmap.createScaledBitmap(bm, width, height, true);
        // createScaledBitmap may hand back the source itself; only recycle a replaced bitmap
        if (scaled != bm) {
            bm.recycle();
        }
        Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap");
        return scaled;
    }

    /**
     * Worked example for the red channel of a 4-pixel image with values 0, 0, 128, 255. pdf is 0.5
     * at 0 and 0.25 at 128 and at 255. cdf is 0.5 through 127, 0.75 through 254 and 1.0 at 255. So
     * red 0 maps to round(127.5)=128, 128 maps to 191 and 255 stays 255. dest must be mutable and
     * at least as large as src. It may be src itself, since the histogram is taken before any
     * pixel is written.
     */
    public static final void equalizeHistogram(final Bitmap src, Bitmap dest) throws Throwable {


        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(dest, "dest");


        int[][] histogram = computeHistogram(src);

        int[][] lookupTable = {new int[256], new int[256], new int[256]};

        for (int i = 0; i < 256; ++i) {
            lookupTable[0][i] = 0;
            lookupTable[1][i] = 0;
            lookupTable[2][i] = 0;
        }

        int[][] lut = lookupTable;

        for (int channel = 0; channel < 3; ++channel) {
            int[] channelHistogram = histogram[channel];

            // For a zero-width or zero-height bitmap this is 0, so every pdf entry becomes NaN and
            // the check below throws IllegalArgumentException.
            final float totalSum = (float) (src.getWidth() * src.getHeight());
            float[] pdf = new float[256];

            for (int i = 0; i < 256; ++i) {
                pdf[i] = 0.0F;
            }

            for (int i = 0; i <= 255; ++i) {
                pdf[i] = (float) channelHistogram[i] / totalSum;
            }

            float[] cdf = new float[256];

            for (int i = 0; i < 256; ++i) {
                cdf[i] = 0.0F;
            }

            cdf[0] = pdf[0];

            for (int i = 1; i <= 255; ++i) {
                cdf[i] = cdf[i - 1] + pdf[i];
            }

            for (int i = 0; i <= 255; ++i) {
                int[] lookupRow = lut[channel];

                // cdf ends at 1.0 up to float rounding, so results stay within 0..255 and are
                // valid Color components.
                float newVal = cdf[i] * 255.0F;

                if (Float.isNaN(newVal)) {
                    throw (Throwable) (new IllegalArgumentException("Cannot round NaN value."));
                }

                lookupRow[i] = Math.round(newVal);
            }

        }

        applyLookupTable(src, dest, lut);
    }

    private static void applyLookupTable(Bitmap src, Bitmap dest, int[][] lookupTable) {

        for (int x = 0; x < src.getWidth(); ++x) {

            for (int y = 0; y < src.getHeight(); ++y) {

                int p = src.getPixel(x, y);
                // Alpha is dropped here: Color.rgb writes an opaque pixel whatever the source
                // alpha was.
                int red = lookupTable[0][Color.red(p)];
                int green = lookupTable[1][Color.green(p)];
                int blue = lookupTable[2][Color.blue(p)];

                dest.setPixel(x, y, Color.rgb(red, green, blue));
            }

        }
    }

    /**
     * Returns three 256-entry arrays, indexed first by channel (0 red, 1 green, 2 blue) and then
     * by value; each array sums to width times height.
     */
    public static int[][] computeHistogram(Bitmap src) {

        Intrinsics.checkNotNullParameter(src, "src");

        int[][] histogram = new int[3][256];
        for (int i = 0; i < 256; ++i) {
            histogram[0][i] = 0;
            histogram[1][i] = 0;
            histogram[2][i] = 0;
        }


        for (int x = 0; x < src.getWidth(); ++x) {

            for (int y = 0; y < src.getHeight(); ++y) {
                int p = src.getPixel(x, y);
                int red = Color.red(p);
                int green = Color.green(p);
                int blue = Color.blue(p);
                ++histogram[0][red];
                ++histogram[1][green];
                ++histogram[2][blue];
            }

        }

        return histogram;
    }

    private BitmapTools() {
    }
}
