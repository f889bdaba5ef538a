/*
 * Robolectric tests of the image editor, each driving the activity the way a user would and then
 * checking editor state, rendered pixels or view visibility. Images are written as 40×30 PNGs into
 * the app cache and passed to the editor as a Gson-serialised ImageItem under FilterSettings' tag.
 * Most actions start a background render, so the helpers wait until getProcessing() reports false
 * before reading getEditorState(). Sliders are driven with synthetic touch events: drag without
 * release lets a test check the state mid-drag, and the release triggers the render.
 */
package com.ab.imagefilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.ab.imagefilter.activities.DashboardActivity;
import com.ab.imagefilter.activities.EditorActivity;
import com.ab.imagefilter.catalog.FilterSettings;
import com.ab.imagefilter.model.ImageItem;
import com.ab.imagefilter.storage.ImageStore;
import com.google.gson.Gson;
import com.melbemex.R;
import com.xw.repo.BubbleSeekBar;
import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToDoubleFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The editor: opening it, presets, sliders, colour overlay, rotation, histograms, compare and back, tabs. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Reference colours for the corner checks in the rotation test. The assertions expect red at
     * the bottom-left and blue at the bottom-right of the written image, with green along its top.
     */
    private static final int RED = Color.rgb(200, 60, 40);
    private static final int GREEN = Color.rgb(40, 200, 60);
    private static final int BLUE = Color.rgb(50, 70, 180);

    /**
     * Scratch directory for the test images; it belongs to the Robolectric application, so each
     * test run starts from its own environment.
     */
    private static File dir() {
        return RuntimeEnvironment.getApplication().getCacheDir();
    }

    /**
     * A null item yields an intent with no extra at all, which the editor treats as a separate
     * failure case from an unreadable file.
     */
    private static Intent intentFor(ImageItem item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        return item == null ? intent : intent.putExtra(FilterSettings.getTag(), new Gson().toJson(item));
    }

    /**
     * setup() runs create, start and resume. The wait makes the first render finish, so callers
     * see a settled original and result.
     */
    private static EditorActivity start(Intent intent) {
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> !activity.getProcessing());
        return activity;
    }

    private static EditorActivity open() throws Exception {
        File png = TestSupport.writeImage(new File(dir(), "photo.png"), 40, 30);
        return start(intentFor(new ImageItem(png.getPath(), png.getPath())));
    }

    /**
     * Returns row-major ARGB values with a stride equal to the width, so index y*width+x is pixel
     * (x, y).
     */
    private static int[] pixels(Bitmap bitmap) {
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }

    /**
     * The rendered bitmap after all settings, as distinct from getOriginal(), which is the scaled
     * and rotated source.
     */
    private static int[] result(EditorActivity activity) {
        return pixels(activity.getEditorState().getResult());
    }

    /** Clicks and waits for the render it starts. */
    private static void clickAndRender(EditorActivity activity, View view) {
        view.performClick();
        TestSupport.waitUntil(() -> !activity.getProcessing());
    }

    /**
     * Selecting a tab posts its panel changes; idling the main looper for 50 ms of virtual time
     * applies them before the test reads visibility.
     */
    private static void selectTab(EditorActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.navView);
        tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Each event is placed at the vertical centre with its down and event times equal to now. It
     * is recycled after dispatch, since obtain() takes it from a shared pool.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags the slider's thumb to the given fraction of its width. */
    private static void drag(BubbleSeekBar bar, float fraction) {
        // A zero width would put every touch at x = 0, so the thumb would never move; this guards
        // that the bar has been laid out.
        assertTrue(bar.getWidth() > 0);
        // Pressing at 10% and then moving lets the seek bar treat the gesture as a drag to the
        // target fraction. The absence of ACTION_UP leaves the drag open for mid-drag checks.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.1f);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * fraction);
    }

    private static void release(BubbleSeekBar bar, float fraction) {
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * fraction);
    }

    private static void assertNear(int expected, int actual) {
        // Sums the absolute per-channel differences and ignores alpha. For example, expected
        // (200,60,40) against actual (190,70,45) gives 10+10+5 = 25, under the limit of 40. The
        // tolerance absorbs blending from scaling near colour borders.
        int diff = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(actual) + " should be near " + Integer.toHexString(expected), diff < 40);
    }

    /**
     * Returns each channel's spread as max minus min. For example, red values 40 and 200 give a
     * red range of 160. An empty array would return -255 for each channel, because the starting
     * min and max are never replaced.
     */
    private static int[] ranges(int[] pixels) {
        int[] min = {255, 255, 255};
        int[] max = {0, 0, 0};
        for (int p : pixels) {
            int[] c = {Color.red(p), Color.green(p), Color.blue(p)};
            for (int i = 0; i < 3; i++) {
                min[i] = Math.min(min[i], c[i]);
                max[i] = Math.max(max[i], c[i]);
            }
        }
        return new int[]{max[0] - min[0], max[1] - min[1], max[2] - min[2]};
    }

    // Job 5: a grid row opens the editor on its image, scaled to the screen width.
    @Test
    public void gridRowOpensTheEditorOnItsImage() throws Exception {
        File png = TestSupport.writeImage(new File(dir(), "row.png"), 40, 30);
        ImageItem item = new ImageItem(png.getPath(), png.getPath());
        // The image is saved before the dashboard is built, so the grid lists it at position 0.
        ImageStore.saveImage(item);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Lets the grid's adapter bind and lay out its rows, so
        // findViewHolderForAdapterPosition(0) is not null.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = dashboard.findViewById(R.id.recyclerImages);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        // Round-trips the extra through Gson and relies on ImageItem equality to match the saved
        // item.
        assertEquals(item, new Gson().fromJson(next.getStringExtra(FilterSettings.getTag()), ImageItem.class));

        EditorActivity editor = start(next);
        assertFalse(editor.isFinishing());
        Bitmap original = editor.getEditorState().getOriginal();
        int screenWidth = editor.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screenWidth, original.getWidth());
        // The scaled original keeps the 40:30 aspect with integer division. A 320-pixel-wide
        // screen, for example, gives 320*30/40 = 240.
        assertEquals(screenWidth * 30 / 40, original.getHeight());
        // With no edits applied, the result must equal the original pixel for pixel.
        assertArrayEquals(pixels(original), result(editor));
    }

    @Test
    public void editorWithoutAReadableImageSaysSoAndCloses() throws Exception {
        File text = new File(dir(), "notes.png");
        try (FileWriter writer = new FileWriter(text)) {
            writer.write("not an image");
        }
        // Two failure cases share one message: a path with no file behind it, and a real file
        // whose bytes are not an image.
        ImageItem[] items = {new ImageItem(new File(dir(), "gone.png").getPath(), null), new ImageItem(text.getPath(), null)};
        for (ImageItem item : items) {
            EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intentFor(item)).setup().get();
            assertEquals("ImageFunctions Not Found", ShadowToast.getTextOfLatestToast());
            assertTrue(editor.isFinishing());
        }
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intentFor(null)).setup().get();
        assertEquals("Something went wrong, Please add image again", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    // Job 6: every preset renders its own look; "None" (child 0) goes back to the unfiltered image.
    @Test
    @Config(qualifiers = "xxhdpi") // a large preview, so a preset renders for a while
    public void eachPresetRendersADifferentResult() throws Exception {
        EditorActivity editor = open();
        int[] unfiltered = result(editor);
        ViewGroup names = editor.findViewById(R.id.filtersName);
        // Children 1 to 4 of the preset strip plus the fReset view; each must differ from the
        // unfiltered result and from every preset rendered before it.
        View[] presets = {names.getChildAt(1), names.getChildAt(2), names.getChildAt(3), names.getChildAt(4), editor.findViewById(R.id.fReset)};
        List<int[]> seen = new ArrayList<>();
        seen.add(unfiltered);
        for (View preset : presets) {
            clickAndRender(editor, preset);
            int[] rendered = result(editor);
            for (int[] other : seen) {
                assertFalse(Arrays.equals(other, rendered));
            }
            seen.add(rendered);
        }
        // Child 0 is "None", which must reproduce the unfiltered pixels exactly.
        clickAndRender(editor, names.getChildAt(0));
        assertArrayEquals(unfiltered, result(editor));

        // "None" picked while a preset still renders: the editor stays busy, then shows "None"
        int none = editor.getEditorState().getLastFilter();
        names.getChildAt(2).performClick();
        TestSupport.waitUntil(() -> editor.getEditorState().getLastFilter() != none);
        names.getChildAt(0).performClick();
        TestSupport.waitUntil(() -> !editor.getProcessing());
        // Real time, not virtual: background renders run on real threads. Idling afterwards
        // delivers anything they posted, so a late preset result would show up in the check below.
        Thread.sleep(300); // a render still running would land in this time
        ShadowLooper.idleMainLooper();
        assertArrayEquals(unfiltered, result(editor));
    }

    // Job 7: each slider's release stores its value and renders; its reset restores the default and the unedited image.
    @Test
    public void adjustmentSlidersStoreOnReleaseAndResetRestores() throws Exception {
        EditorActivity editor = open();
        int[] unedited = result(editor);
        FilterSettings settings = editor.getEditorState().getSettings();
        // Each row holds the tab position, the seek bar id and the reset button id for one
        // adjustment, in the same order as values and defaults.
        int[][] views = {{2, R.id.bSeek, R.id.bReset}, {3, R.id.cSeek, R.id.cReset}, {4, R.id.sSeek, R.id.sReset}, {5, R.id.vSeek, R.id.vReset}};
        // The getters read fields of the settings object fetched once before the loop, so the
        // checks expect the editor to change that same instance.
        List<ToDoubleFunction<FilterSettings>> values = Arrays.asList(s -> s.brightness, s -> s.contrast, s -> s.saturation, s -> s.vignette);
        double[] defaults = {FilterSettings.getDefaultBrightness(), FilterSettings.getDefaultContrast(),
                FilterSettings.getDefaultSaturation(), FilterSettings.getDefaultVignette()};
        for (int i = 0; i < views.length; i++) {
            selectTab(editor, views[i][0]);
            BubbleSeekBar bar = editor.findViewById(views[i][1]);
            // Moving to 80% of the width is meant to land away from each default, which the
            // assertNotEquals below confirms.
            drag(bar, 0.8f);
            release(bar, 0.8f);
            // Checked straight after release, so the release itself must have started the render.
            assertTrue(editor.getProcessing());
            TestSupport.waitUntil(() -> !editor.getProcessing());
            double stored = values.get(i).applyAsDouble(settings);
            assertEquals(bar.getProgressFloat(), stored, 1e-4);
            assertNotEquals(defaults[i], stored, 1e-4);
            assertFalse(Arrays.equals(unedited, result(editor)));

            // Reset must restore both the stored default and the exact unedited pixels, not just
            // nearby values.
            clickAndRender(editor, editor.findViewById(views[i][2]));
            assertEquals(defaults[i], values.get(i).applyAsDouble(settings), 1e-4);
            assertArrayEquals(unedited, result(editor));
        }
    }

    // Job 8: dragging a channel slider only tints the swatch; releasing stores and renders; reset restores.
    @Test
    public void colourOverlaySlidersTintTheSwatchThenStoreOnRelease() throws Exception {
        EditorActivity editor = open();
        int[] unedited = result(editor);
        FilterSettings settings = editor.getEditorState().getSettings();
        selectTab(editor, 6);
        ImageView swatch = editor.findViewById(R.id.coColor);
        int[] bars = {R.id.coRSeek, R.id.coGSeek, R.id.coBSeek};
        // Distinct fractions per channel make a mix-up between the red, green and blue bars show
        // up in the tint check.
        float[] fractions = {0.5f, 0.3f, 0.7f};
        for (int i = 0; i < 3; i++) {
            BubbleSeekBar bar = editor.findViewById(bars[i]);
            drag(bar, fractions[i]);
            // Channels before i still hold the values stored by earlier releases, so the expected
            // tint includes them.
            float[] rgb = {settings.red, settings.green, settings.blue};
            assertEquals(0f, rgb[i], 0f);
            assertFalse(editor.getProcessing());
            rgb[i] = bar.getProgressFloat();
            // Each channel is a 0–1 float scaled by 255 and truncated. A progress of 0.5, for
            // example, gives (int) 127.5 = 127.
            int tint = Color.argb(255, (int) (255 * rgb[0]), (int) (255 * rgb[1]), (int) (255 * rgb[2]));
            // Mid-drag, the swatch must already carry the tint while settings still hold 0 and no
            // render has started.
            assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP), swatch.getColorFilter());

            release(bar, fractions[i]);
            assertTrue(editor.getProcessing());
            TestSupport.waitUntil(() -> !editor.getProcessing());
            // After release, the stored channel must equal the bar's progress exactly, with zero
            // tolerance.
            assertEquals(rgb[i], new float[]{settings.red, settings.green, settings.blue}[i], 0f);
        }
        assertFalse(Arrays.equals(unedited, result(editor)));

        clickAndRender(editor, editor.findViewById(R.id.coReset));
        assertEquals(FilterSettings.getDefaultAlpha(), settings.alpha);
        assertEquals(0f, settings.red + settings.green + settings.blue, 0f);
        assertArrayEquals(unedited, result(editor));
    }

    // Job 10: rotate left and right turn the picture by a quarter.
    @Test
    public void rotateButtonsTurnThePictureByAQuarter() throws Exception {
        EditorActivity editor = open();
        Bitmap before = editor.getEditorState().getOriginal();
        int w = before.getWidth();
        int h = before.getHeight();

        clickAndRender(editor, editor.findViewById(R.id.rLeft));
        Bitmap left = editor.getEditorState().getOriginal();
        // Rotation is stored as a signed running angle: -90 after left, back to 0 after right,
        // then 90 after another right.
        assertEquals(-90f, editor.getEditorState().getSettings().rotation, 0f);
        // A quarter turn swaps the sides: the rotated original is h wide and w tall.
        assertEquals(h, left.getWidth());
        assertEquals(w, left.getHeight());
        assertEquals(h, editor.getEditorState().getResult().getWidth());
        // counter-clockwise: the old bottom-left (red) ends at the bottom-right, the old top band on the left
        assertNear(RED, left.getPixel(h - 1, w - 1));
        assertNear(BLUE, left.getPixel(h - 1, 0));
        assertNear(GREEN, left.getPixel(0, w / 2));

        clickAndRender(editor, editor.findViewById(R.id.rRight));
        Bitmap back = editor.getEditorState().getOriginal();
        assertEquals(0f, editor.getEditorState().getSettings().rotation, 0f);
        assertEquals(w, back.getWidth());
        // After turning back, green is at the top-left again and red at the bottom-left.
        assertNear(GREEN, back.getPixel(0, 0));
        assertNear(RED, back.getPixel(0, h - 1));

        clickAndRender(editor, editor.findViewById(R.id.rRight));
        Bitmap right = editor.getEditorState().getOriginal();
        assertEquals(90f, editor.getEditorState().getSettings().rotation, 0f);
        assertEquals(h, right.getWidth());
        // clockwise: the old bottom-left (red) ends at the top-left, the old top band on the right
        assertNear(RED, right.getPixel(0, 0));
        assertNear(BLUE, right.getPixel(0, w - 1));
        assertNear(GREEN, right.getPixel(h - 1, w / 2));
        // The result is built from the rotated original, so its top-left is red as well.
        assertNear(RED, editor.getEditorState().getResult().getPixel(0, 0));
    }

    // Job 11: histograms per channel while shown; normalize equalizes the image.
    @Test
    public void histogramsFollowTheirChecksAndNormalizeWidensTheRange() throws Exception {
        EditorActivity editor = open();
        int[] plain = result(editor);
        View[] plots = {editor.findViewById(R.id.histogramR), editor.findViewById(R.id.histogramG), editor.findViewById(R.id.histogramB)};
        View[] checks = {editor.findViewById(R.id.rHistogramCheck), editor.findViewById(R.id.gHistogramCheck), editor.findViewById(R.id.bHistogramCheck)};
        View show = editor.findViewById(R.id.showHistogramCheck);
        // Plots start hidden before the show check is ticked.
        for (View plot : plots) {
            assertEquals(View.GONE, plot.getVisibility());
        }
        clickAndRender(editor, show);
        // Each pass unticks one more channel check, so plot i is hidden when i < off. With off =
        // 2, for example, R and G are hidden and B is still visible.
        for (int off = 0; off <= 3; off++) {
            if (off > 0) {
                clickAndRender(editor, checks[off - 1]);
            }
            for (int i = 0; i < 3; i++) {
                assertEquals(i < off ? View.GONE : View.VISIBLE, plots[i].getVisibility());
            }
        }
        // Ticks the three channel checks again, so hiding the show check is what hides all three
        // plots.
        for (View check : checks) {
            clickAndRender(editor, check);
        }
        clickAndRender(editor, show);
        for (View plot : plots) {
            assertEquals(View.GONE, plot.getVisibility());
        }

        clickAndRender(editor, editor.findViewById(R.id.doHistogramCheck));
        assertTrue(editor.getEditorState().getSettings().normalizeHistogram);
        int[] normalized = result(editor);
        assertFalse(Arrays.equals(plain, normalized));
        int[] before = ranges(plain);
        int[] after = ranges(normalized);
        for (int i = 0; i < 3; i++) {
            // Normalising must strictly widen every channel's min-to-max spread, not merely change
            // the pixels.
            assertTrue("channel " + i + ": " + before[i] + " -> " + after[i], after[i] > before[i]);
        }
    }

    // Job 12: compare mode, and back: leaves compare first, refused while rendering, leaves on a second press within 1500 ms.
    @Test
    public void compareThenBackInItsStages() throws Exception {
        EditorActivity editor = open();
        View drawing = editor.findViewById(R.id.drawingView);
        View nav = editor.findViewById(R.id.navView);
        View original = editor.findViewById(R.id.originalView);
        View edited = editor.findViewById(R.id.editedView);
        // Entering compare hides the drawing view and the tab bar and shows the original and
        // edited views.
        editor.findViewById(R.id.switchImages).performClick();
        assertEquals(View.GONE, drawing.getVisibility());
        assertEquals(View.GONE, nav.getVisibility());
        assertEquals(View.VISIBLE, original.getVisibility());
        assertEquals(View.VISIBLE, edited.getVisibility());

        ShadowToast.reset();
        editor.onBackPressed();
        assertEquals(View.VISIBLE, drawing.getVisibility());
        assertEquals(View.VISIBLE, nav.getVisibility());
        assertEquals(View.GONE, original.getVisibility());
        assertEquals(View.GONE, edited.getVisibility());
        // Leaving compare with back shows no toast; the reset above makes this count start at
        // zero.
        assertEquals(0, ShadowToast.shownToastCount());

        ((ViewGroup) editor.findViewById(R.id.filtersName)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.loading).getVisibility());
        editor.onBackPressed();
        assertEquals("Please wait for processing to complete", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> !editor.getProcessing());
        assertEquals(View.GONE, editor.findViewById(R.id.loading).getVisibility());

        editor.onBackPressed();
        assertEquals("Again press back to go back", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // 1600 ms of virtual time exceeds the 1500 ms window, so the next press counts as a first
        // press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        // Three toasts: the processing refusal and two "press again" prompts.
        assertEquals(3, ShadowToast.shownToastCount());
        // 1000 ms is inside the window, so this press is the second one and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    // Job 13: each tab shows its own panel and hides the others; the curves tab shows the tone curve panel and chart.
    @Test
    public void tabsShowTheirOwnPanel() throws Exception {
        EditorActivity editor = open();
        // Panel i belongs to tab position i for tabs 0 to 6; tab 7 has none of these, so all seven
        // must be hidden there.
        int[] panels = {R.id.basicView, R.id.filtersView, R.id.brightnessView, R.id.contrastView, R.id.saturationView,
                R.id.vignetteView, R.id.colorOverlayView};
        // Starting on 7 and ending on 0 checks the switch into and out of the curves tab as well
        // as every other tab.
        for (int tab : new int[]{7, 1, 2, 3, 4, 5, 6, 0}) {
            selectTab(editor, tab);
            for (int i = 0; i < panels.length; i++) {
                assertEquals("tab " + tab + " panel " + i, i == tab ? View.VISIBLE : View.GONE, editor.findViewById(panels[i]).getVisibility());
            }
            int curves = tab == 7 ? View.VISIBLE : View.GONE;
            assertEquals(curves, editor.findViewById(R.id.toneCurveView).getVisibility());
            assertEquals(curves, editor.findViewById(R.id.chart).getVisibility());
        }
    }
}
