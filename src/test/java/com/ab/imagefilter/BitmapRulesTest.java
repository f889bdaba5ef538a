/*
 * Robolectric tests that check BitmapTools and EditorState against one fixed 4x1 row of pixels,
 * ROW, whose levels per channel are known. row() builds that fixture as an immutable or mutable
 * bitmap and pixels() reads any bitmap back into a flat array, so each test compares results with
 * exact colour values.
 */
package com.ab.imagefilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.ab.imagefilter.bitmap.BitmapTools;
import com.ab.imagefilter.state.EditorState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the editor rests on: BitmapTools' rotate, scale, histogram and equalization, and EditorState.reset. */
@RunWith(RobolectricTestRunner.class)
public class BitmapRulesTest {
    // Red levels 10,10,20,20; green all 7; blue 0,100,200,250.
    private static final int[] ROW = {Color.rgb(10, 7, 0), Color.rgb(10, 7, 100), Color.rgb(20, 7, 200), Color.rgb(20, 7, 250)};

    /**
     * createBitmap from an int array gives an immutable bitmap, so a mutable copy is made when a
     * test needs one.
     */
    private static Bitmap row(boolean mutable) {
        Bitmap bitmap = Bitmap.createBitmap(ROW, 4, 1, Bitmap.Config.ARGB_8888);
        return mutable ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : bitmap;
    }

    /**
     * Reads pixels in row-major order, which matches ROW's layout and so suits assertArrayEquals.
     */
    private static int[] pixels(Bitmap bitmap) {
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }

    @Test
    public void rotateAndScaleReturnANewBitmapAndRecycleOnlyAReplacedSource() {
        Bitmap src = row(true);
        Bitmap turned = BitmapTools.rotate(src, 90f);
        assertTrue(src.isRecycled());
        assertEquals(1, turned.getWidth());
        assertEquals(4, turned.getHeight());
        // Turning a 4x1 row by 90 degrees gives a 1x4 column whose pixels, read top to bottom,
        // keep ROW's order.
        assertArrayEquals(ROW, pixels(turned));
        Bitmap back = BitmapTools.rotate(turned, -90f);
        assertArrayEquals(ROW, pixels(back));

        Bitmap kept = row(false);
        // A zero angle or an unchanged size returns the same bitmap and leaves it unrecycled, even
        // when it is immutable.
        assertSame(kept, BitmapTools.rotate(kept, 0f));
        assertFalse(kept.isRecycled());
        assertSame(kept, BitmapTools.scale(kept, 4, 1));
        assertFalse(kept.isRecycled());

        // A real resize replaces the source, so kept is recycled this time.
        Bitmap scaled = BitmapTools.scale(kept, 8, 2);
        assertTrue(kept.isRecycled());
        assertEquals(8, scaled.getWidth());
        assertEquals(2, scaled.getHeight());
    }

    @Test
    public void histogramCountsEachChannelsLevels() {
        int[][] histogram = BitmapTools.computeHistogram(row(false));
        // Index 0 is red, 1 green, 2 blue, each holding a count per level 0 to 255; every
        // channel's counts sum to the four pixels.
        assertEquals(2, histogram[0][10]);
        assertEquals(2, histogram[0][20]);
        assertEquals(4, histogram[1][7]);
        for (int level : new int[]{0, 100, 200, 250}) {
            assertEquals(1, histogram[2][level]);
        }
        for (int[] channel : histogram) {
            int sum = 0;
            for (int count : channel) {
                sum += count;
            }
            assertEquals(4, sum);
        }
    }

    @Test
    public void equalizationMapsEachLevelToItsCumulativeShareIntoDest() throws Throwable {
        Bitmap src = row(false);
        Bitmap dest = Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888);
        BitmapTools.equalizeHistogram(src, dest);
        // The source is left as it was; the result goes only into dest.
        assertArrayEquals(ROW, pixels(src));
        // Each level maps to the share of pixels at or below it times 255, rounded: blue 0 covers
        // 1 of 4, so 63.75 gives 64, and 200 covers 3 of 4, giving 191; red 10 covers 2 of 4,
        // giving 128; green's single level covers all four, giving 255.
        assertArrayEquals(new int[]{Color.rgb(128, 255, 64), Color.rgb(128, 255, 128), Color.rgb(255, 255, 191), Color.rgb(255, 255, 255)},
                pixels(dest));
    }

    @Test
    public void resetStartsPreviewAfreshFromOriginalEqualizedOnlyWhenNormalizing() throws Throwable {
        EditorState state = new EditorState();
        state.setOriginal(row(false));
        state.reset();
        Bitmap preview = state.getPreview();
        assertNotSame(state.getOriginal(), preview);
        assertTrue(preview.isMutable());
        assertArrayEquals(ROW, pixels(preview));

        // Blacking out the old preview shows that the next reset builds from original instead of
        // reusing preview.
        preview.eraseColor(Color.BLACK);
        state.getSettings().normalizeHistogram = true;
        state.reset();
        Bitmap expected = Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888);
        BitmapTools.equalizeHistogram(row(false), expected);
        // The expected pixels come from equalizing a fresh row, while original must stay
        // unequalized.
        assertArrayEquals(pixels(expected), pixels(state.getPreview()));
        assertArrayEquals(ROW, pixels(state.getOriginal()));
    }
}
