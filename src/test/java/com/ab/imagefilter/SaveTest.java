/*
 * Drives the editor's save flow end to end under Robolectric. Each test uses openSaveDialog to
 * open the editor on a generated PNG, apply a preset and open the save dialog. It then clicks
 * through the dialog and inspects what lands in SaveDirectory. The tests share the editor field
 * and the folder listed by saved(). The ad test also sets AdManager's static flag, which clearAds
 * resets after every test.
 */
package com.ab.imagefilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import com.ab.imagefilter.activities.EditorActivity;
import com.ab.imagefilter.ads.AdManager;
import com.ab.imagefilter.catalog.FilterSettings;
import com.ab.imagefilter.model.ImageItem;
import com.ab.imagefilter.picker.SaveDirectory;
import com.google.gson.Gson;
import com.melbemex.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 14: the save dialog, full-size render, the gallery folder, permission and cancel. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final Application app = RuntimeEnvironment.getApplication();
    private EditorActivity editor;

    /** Opens the editor on a 40x30 image, applies the black-and-white preset, and opens the save dialog. */
    private AlertDialog openSaveDialog() throws Exception {
        // TestSupport.writeImage paints a green band over the top quarter, with red and blue
        // halves below, so known pixels can be checked after the edit.
        File png = TestSupport.writeImage(new File(app.getFilesDir(), "Original/a.png"), 40, 30);
        Intent intent = new Intent(app, EditorActivity.class)
                .putExtra(FilterSettings.getTag(), new Gson().toJson(new ImageItem(png.getPath(), png.getPath())));
        editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // The first load renders in the background, so the preset is clicked only once it clears.
        // The second wait lets the preset's render finish before the dialog opens.
        TestSupport.waitUntil(() -> !editor.getProcessing());
        ((ViewGroup) editor.findViewById(R.id.filtersName)).getChildAt(2).performClick();
        TestSupport.waitUntil(() -> !editor.getProcessing());
        editor.findViewById(R.id.saveImages).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * listFiles gives null when the folder does not exist yet. That case becomes an empty array,
     * so length checks read 0.
     */
    private static File[] saved() {
        File[] files = SaveDirectory.get().listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void savesTheEditFullSizeInTheChosenFormatAndCloses() throws Exception {
        shadowOf(app).grantPermissions(WRITE);
        AlertDialog dialog = openSaveDialog();
        // The editor's working result is a 320-pixel-wide preview of the 40x30 original. The
        // checks on the saved file below show that the save renders at the original size instead.
        assertEquals(320, editor.getEditorState().getResult().getWidth());
        dialog.findViewById(R.id.size90).performClick();
        dialog.findViewById(R.id.qualityJpeg).performClick();
        dialog.findViewById(R.id.save).performClick();
        // The dialog closes at once, while the file is written afterwards. The editor finishes
        // only when writing is done, hence the wait.
        assertFalse(dialog.isShowing());
        TestSupport.waitUntil(editor::isFinishing);

        assertEquals("ImageFunctions Saved In \\DCIM\\ImageEditor", ShadowToast.getTextOfLatestToast());
        File[] files = saved();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".JPEG"));
        Bitmap out = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(40, out.getWidth());
        assertEquals(30, out.getHeight());
        // the black-and-white preset was applied: the red half comes out grey
        int pixel = out.getPixel(5, 20);
        // Pixel (5, 20) lies below the green band (30 / 4 = 7 rows) and in the left half (5 < 20),
        // so it started as red (200, 60, 40). Grey has near-equal channels, and the margin of 12
        // allows for lossy JPEG encoding.
        assertTrue(Math.abs(Color.red(pixel) - Color.green(pixel)) < 12);
        // A value of 3 shows that the chosen quality 90 reached the encoder.
        assertEquals(3, firstLuminanceQuantizer(Files.readAllBytes(files[0].toPath())));
    }

    /** The first entry of the JPEG's first quantization table: 3 at quality 90, 1 at quality 100. */
    private static int firstLuminanceQuantizer(byte[] jpeg) {
        // 0xFF 0xDB is the JPEG DQT marker. It is followed by a two-byte length and a
        // precision/table byte, so the first table entry sits at i + 5. The loop bound keeps that
        // index inside the array.
        for (int i = 0; i + 5 < jpeg.length; i++) {
            if ((jpeg[i] & 0xff) == 0xff && (jpeg[i + 1] & 0xff) == 0xdb) {
                return jpeg[i + 5] & 0xff;
            }
        }
        throw new AssertionError("no quantization table");
    }

    @Test
    public void cancelOrMissingPermissionWritesNothingAndKeepsTheEditor() throws Exception {
        // With the permission denied, the later save must request it and fail.
        shadowOf(app).denyPermissions(WRITE);
        AlertDialog dialog = openSaveDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.getProcessing());

        editor.findViewById(R.id.saveImages).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.save).performClick();
        // the failure message is posted after the processing flag clears, so wait for the message
        TestSupport.waitUntil(() -> "ImageFunctions Not Saved".equals(ShadowToast.getTextOfLatestToast()));
        // The failed save asked for exactly the storage write permission.
        assertArrayEquals(new String[] {WRITE}, shadowOf(editor).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, saved().length);
        assertFalse(editor.isFinishing());
        // the editor stays usable after the failed save: its preview can still be turned
        editor.findViewById(R.id.rLeft).performClick();
        TestSupport.waitUntil(() -> !editor.getProcessing());
        // Turning the 320x240 preview a quarter swaps its sides, giving a width of 240.
        assertEquals(240, editor.getEditorState().getResult().getWidth());

        // once granted, saving again with the dialog's defaults (100, PNG) writes the file
        shadowOf(app).grantPermissions(WRITE);
        editor.findViewById(R.id.saveImages).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        TestSupport.waitUntil(editor::isFinishing);
        assertEquals(1, saved().length);
        assertTrue(saved()[0].getName().endsWith(".PNG"));
        // The 40x30 original turned a quarter is 30x40, so the saved file carries the rotation
        // made after the failed save.
        assertEquals(30, BitmapFactory.decodeFile(saved()[0].getPath()).getWidth()); // turned a quarter
    }

    @Test
    public void withAdsInitializedButNoneReadyItStillSaves() throws Exception {
        shadowOf(app).grantPermissions(WRITE);
        // This sets the static flag that clearAds clears afterwards. With no ad ready, the save
        // must still finish and write one file.
        AdManager.Companion.initialize(app);
        openSaveDialog().findViewById(R.id.save).performClick();
        TestSupport.waitUntil(editor::isFinishing);
        assertEquals(1, saved().length);
    }

    /** AdManager's flag is static and has no reset; clear it so later tests start without ads. */
    @After
    public void clearAds() throws Exception {
        // Reflection reaches the field by its declared name, so a renamed field makes
        // getDeclaredField throw. The null receiver below works because the field is static.
        java.lang.reflect.Field initialized = AdManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
    }
}
