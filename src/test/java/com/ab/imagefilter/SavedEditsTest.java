/*
 * Checks the Dashboard's list of saved edits against real files placed in SaveDirectory. edit()
 * writes a 40x30 image with a chosen modification time, so the list order is predictable. row()
 * settles the main looper and returns the bound row view at an adapter position, and text() reads
 * a label from it. Tests click rows and their option menus, then follow the started intent into
 * ImageViewActivity or read the resulting dialog and visibility states.
 */
package com.ab.imagefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.ab.imagefilter.activities.DashboardActivity;
import com.ab.imagefilter.activities.ImageViewActivity;
import com.ab.imagefilter.picker.SaveDirectory;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melbemex.ResourceIds.Ids;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Dashboard's row of saved edits: the viewer, the detail dialog and deleting. */
@RunWith(RobolectricTestRunner.class)
public class SavedEditsTest {
    /** An edit in the save folder, its age set so the row's order is known. */
    private static File edit(String name, long modified) throws Exception {
        File file = TestSupport.writeImage(new File(SaveDirectory.get(), name), 40, 30);
        // The list is ordered by this time rather than by name or write order, so each test fixes
        // it.
        file.setLastModified(modified);
        return file;
    }

    private static View row(DashboardActivity activity, int position) {
        // Running pending main-thread work lets the list lay out and bind its rows.
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) activity.findViewById(Ids.recyclerEdited);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aRowOpensThatFileInTheViewer() throws Exception {
        // The newer file takes position 0, so the older one is at position 1: the row shows the
        // newest first.
        File older = edit("older.png", 1_600_000_000_000L);
        edit("newer.png", 1_600_000_100_000L);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        row(activity, 1).findViewById(Ids.image).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), started.getComponent().getClassName());
        // The viewer receives the file by its path in the "path" extra.
        assertEquals(older.getPath(), started.getStringExtra("path"));
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, started).setup().get();
        assertFalse(viewer.isFinishing());
        SubsamplingScaleImageView image = (SubsamplingScaleImageView) viewer.findViewById(Ids.imageView);
        // A small scratch canvas is enough here. Drawing repeats, with the looper run in between,
        // until the view reports its image ready; only then are the source sizes known.
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        TestSupport.waitUntil(() -> {
            image.draw(canvas);
            return image.isReady();
        });
        // getSWidth and getSHeight give the source image's size, here the 40x30 written by edit().
        assertEquals(40, image.getSWidth());
        assertEquals(30, image.getSHeight());
    }

    @Test
    public void rowsScrolledBackIntoViewShowTheirEdit() throws Exception {
        for (int i = 0; i < 9; i++) {
            edit("edit" + i + ".png", 1_600_000_000_000L + i * 1000);
        }
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(Ids.recyclerEdited);
        // Nine edits fill positions 0 to 8, so position 9 is the trailing slot, whose image is
        // hidden.
        list.scrollToPosition(9);
        assertEquals(View.GONE, row(activity, 9).findViewById(Ids.image).getVisibility());
        for (int i = 0; i < 20; i++) {
            // Twenty steps of 60 pixels move 1200 pixels back toward the start.
            list.scrollBy(-60, 0); // back to the start, the trailing slot's view is reused on the way
        }
        // Every row on screen must show its image and menu again. A reused view must not keep the
        // trailing slot's hidden state.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(View.VISIBLE, row.findViewById(Ids.image).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(Ids.bottomMenu).getVisibility());
        }
    }

    @Test
    public void theViewerClosesWithAMessageWithoutAPathOrAFile() {
        // Without extras, the viewer finishes during create and shows a toast.
        ImageViewActivity noPath = Robolectric.buildActivity(ImageViewActivity.class).create().get();
        assertTrue(noPath.isFinishing());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());

        // The path names a file that was never written, which takes the second closing case.
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("path", new File(SaveDirectory.get(), "gone.png").getPath());
        ImageViewActivity noFile = Robolectric.buildActivity(ImageViewActivity.class, gone).create().get();
        assertTrue(noFile.isFinishing());
        assertEquals("ImageFunctions not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailDialogDescribesTheFile() throws Exception {
        File file = edit("photo.png", 1_623_758_400_000L); // Tuesday, 15 June 2021, 12:00 UTC
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TestSupport.clickPopupItem(row(activity, 0).findViewById(Ids.options), "Details");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertEquals("photo.png", text(content, Ids.nameT));
        assertEquals(SaveDirectory.get().getPath(), text(content, Ids.locationT));
        // Only the day and date are compared, since the time of day that follows them is not
        // fixed. The first argument shows the actual text if the check fails.
        assertTrue(text(content, Ids.dateT), text(content, Ids.dateT).startsWith("Tuesday Jun 15, 2021 "));
        // The expected size is built from the file's real length, so it follows whatever the PNG
        // encoder wrote.
        assertEquals(file.length() + " B", text(content, Ids.sizeT));
        assertEquals("40 x 30", text(content, Ids.resolutionT));
    }

    @Test
    public void deletingRemovesFileAndRowAndTheLastHidesTheRow() throws Exception {
        File older = edit("older.png", 1_600_000_000_000L);
        File newer = edit("newer.png", 1_600_000_100_000L);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        // Position 0 holds the newer file, so this deletes it.
        TestSupport.clickPopupItem(row(activity, 0).findViewById(Ids.options), "Delete");
        assertFalse(newer.exists());
        assertTrue(older.exists());
        // The remaining edit moves up to position 0, and position 1 becomes the trailing slot with
        // its image hidden. The bottom section stays visible while any edit remains.
        assertEquals("older.png", text(row(activity, 0), Ids.name));
        assertEquals(View.GONE, row(activity, 1).findViewById(Ids.image).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(Ids.bottom).getVisibility());

        TestSupport.clickPopupItem(row(activity, 0).findViewById(Ids.options), "Delete");
        assertFalse(older.exists());
        // Deleting the last edit hides the bottom section and shows the add-image background
        // instead.
        assertEquals(View.GONE, activity.findViewById(Ids.bottom).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(Ids.addImageBg).getVisibility());
    }
}
