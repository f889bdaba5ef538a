/*
 * Exercises the editor's Curves tab through real touch input. openCurves builds the editor on a
 * generated 40x30 image, sets the editor field and selects the tab, so every test calls it first.
 * drag() moves a BubbleSeekBar with synthesised touches and waits for the render. The tests then
 * read the editor state's knots, the rendered result and the ChartCanvas's control points.
 */
package com.ab.imagefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import com.ab.imagefilter.activities.EditorActivity;
import com.ab.imagefilter.catalog.FilterSettings;
import com.ab.imagefilter.editor.ChartCanvas;
import com.ab.imagefilter.model.ImageItem;
import com.google.gson.Gson;
import com.melbemex.R;
import com.xw.repo.BubbleSeekBar;
import com.zomato.photofilters.geometry.Point;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 9: the Curves tab's sliders, channel radio, clamps, reset and chart. */
@RunWith(RobolectricTestRunner.class)
public class ToneCurveTest {
    private EditorActivity editor;

    private void openCurves() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File png = TestSupport.writeImage(new File(dir, "Original/a.png"), 40, 30);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra(FilterSettings.getTag(), new Gson().toJson(new ImageItem(png.getPath(), png.getPath())));
        editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> !editor.getProcessing());
        ((TabLayout) editor.findViewById(R.id.navView)).getTabAt(7).select();
        // Running the looper lets the selected tab's views show and lay out before their sizes are
        // read.
        ShadowLooper.idleMainLooper();
    }

    private <T extends View> T view(int id) {
        return editor.findViewById(id);
    }

    /** Drags the bar to the value with touch events, as the user does, and waits for the render. */
    private BubbleSeekBar drag(int id, float value) {
        BubbleSeekBar bar = view(id);
        ShadowLooper.idleMainLooper();
        // r, a quarter of the bar's height, is used as the track's inset at each end.
        float r = bar.getHeight() / 4f;
        // the curve bars run from getMinRotation() to getMaxChannelValue(), as onCreate sets them
        float min = FilterSettings.getMinRotation();
        // The value maps linearly onto the track between the insets. For example, a value halfway
        // between min and max gives x = r + 0.5 * (width - 2r) = width / 2, the centre.
        float x = r + (value - min) / (FilterSettings.getMaxChannelValue() - min) * (bar.getWidth() - 2 * r);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down, move and up all land on the same point at mid-height, so the bar receives a
            // complete gesture that ends in a release.
            MotionEvent event = MotionEvent.obtain(t, t, action, x, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
        TestSupport.waitUntil(() -> !editor.getProcessing());
        return bar;
    }

    private static int bottomLeftOfDrawnChart(ChartCanvas chart) {
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        return bitmap.getPixel(2, chart.getHeight() - 2);
    }

    @Test
    public void outputSliderRendersTheCurveAndRedrawsTheChart() throws Exception {
        openCurves();
        // In the 320x240 preview, (10, 200) lies in the lower left: inside the red half and below
        // the 60-row green band.
        int before = editor.getEditorState().getResult().getPixel(10, 200);
        BubbleSeekBar bar = drag(R.id.tcAllOutput1, 100);

        // Touch placement is approximate, so a margin of 2 is allowed.
        assertEquals(100f, bar.getProgressFloat(), 2f);
        Point[] knots = editor.getEditorState().getSettings().rgbKnots;
        assertNotNull(knots);
        assertEquals(FilterSettings.getMinRotation(), knots[0].x, 0f);
        // The first knot keeps its input at min and takes its output from the bar. The second
        // knot's output stays at 255.
        assertEquals(bar.getProgressFloat(), knots[0].y, 0f);
        assertEquals(255f, knots[1].y, 0f);
        // red (200, 60, 40) under the curve 0->100, 255->255 lifts its green and blue
        int after = editor.getEditorState().getResult().getPixel(10, 200);
        assertNotEquals(Color.green(before), Color.green(after));
        ChartCanvas chart = view(R.id.chart);
        // The chart's first control list follows the bar, while the second keeps its first point
        // at min.
        assertEquals(bar.getProgressFloat(), chart.controlPoints[0].get(0).y, 0f);
        assertEquals(FilterSettings.getMinRotation(), chart.controlPoints[1].get(0).y, 0f);
    }

    @Test
    public void channelRadioSwitchesPanelAndChartAndInputsAreClampedOnRelease() throws Exception {
        openCurves();
        ChartCanvas chart = view(R.id.chart);
        ((RadioGroup) view(R.id.tcRadioGroup)).check(R.id.tcRedCheck);
        assertEquals(View.VISIBLE, view(R.id.tcRed).getVisibility());
        assertEquals(View.GONE, view(R.id.tcAll).getVisibility());
        assertEquals(ChartCanvas.TYPE_RED, chart.getType());
        // the chart's bottom strip is tinted in the checked channel's colour
        int tint = bottomLeftOfDrawnChart(chart);
        assertTrue(Color.red(tint) > 150 && Color.green(tint) < 100);

        // The upper input is set to 120 first, then the lower one is dragged past it to 200. On
        // release the lower bar is held at the upper's value, and the red knots share that input.
        BubbleSeekBar upper = drag(R.id.tcRedInput2, 120);
        BubbleSeekBar lower = drag(R.id.tcRedInput1, 200);
        assertEquals(upper.getProgressFloat(), lower.getProgressFloat(), 0f);
        Point[] knots = editor.getEditorState().getSettings().rKnots;
        assertEquals(knots[1].x, knots[0].x, 0f);

        ((RadioGroup) view(R.id.tcRadioGroup)).check(R.id.tcAllCheck);
        assertEquals(View.VISIBLE, view(R.id.tcAll).getVisibility());
        assertEquals(View.GONE, view(R.id.tcRed).getVisibility());
        assertEquals(ChartCanvas.TYPE_MASTER, chart.getType());
    }

    @Test
    public void resetRestoresOnlyTheSelectedChannel() throws Exception {
        openCurves();
        // The all-channel curve is set first so the test can show that reset leaves it in place.
        drag(R.id.tcAllOutput1, 60);
        ((RadioGroup) view(R.id.tcRadioGroup)).check(R.id.tcRedCheck);
        BubbleSeekBar redOut = drag(R.id.tcRedOutput1, 80);
        assertNotNull(editor.getEditorState().getSettings().rKnots);

        // Reset acts on the red channel because that radio is checked. Its output bar returns to
        // min and rKnots becomes null, while rgbKnots stays set.
        view(R.id.tcReset).performClick();
        TestSupport.waitUntil(() -> !editor.getProcessing());
        assertEquals(FilterSettings.getMinRotation(), redOut.getProgressFloat(), 0f);
        assertNull(editor.getEditorState().getSettings().rKnots);
        assertNotNull(editor.getEditorState().getSettings().rgbKnots);
        // The chart's second control list is back at min after the reset.
        assertEquals(FilterSettings.getMinRotation(), ((ChartCanvas) view(R.id.chart)).controlPoints[1].get(0).y, 0f);
    }
}
