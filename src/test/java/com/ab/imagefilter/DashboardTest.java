/*
 * Robolectric tests that drive DashboardActivity through its screens: images are stored through
 * ImageStore the way a pick does, and saved edits are written into SaveDirectory, before the
 * activity is built, so its two RecyclerViews, the empty prompt and the loading overlay can be
 * checked. Picking is exercised through the chooser intent and a faked result, deleting through a
 * row's popup menu, the exit warning through main-looper time, and the ad switch through Prefs,
 * App.onCreate and a Firestore config document.
 */
package com.ab.imagefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.media.ExifInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ab.imagefilter.activities.DashboardActivity;
import com.ab.imagefilter.ads.AdManager;
import com.ab.imagefilter.application.App;
import com.ab.imagefilter.model.ImageItem;
import com.ab.imagefilter.picker.SaveDirectory;
import com.ab.imagefilter.storage.ImageStore;
import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.melbemex.ResourceIds.Ids;
import com.pixplicity.easyprefs.library.Prefs;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** The Dashboard: its two lists, picking and deleting images, back presses and the banner. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * The test application, whose files and cache directories hold the stored and picked images.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /** Stores an image the way a pick does: an original and a thumbnail under the files dir. */
    private ImageItem store(String name) throws Exception {
        // Original and thumbnail go in sibling Original and Thumbnail folders, the same layout a
        // real pick is checked for below.
        File original = TestSupport.writeImage(new File(app.getFilesDir(), "Original/" + name), 40, 30);
        File thumb = TestSupport.writeImage(new File(app.getFilesDir(), "Thumbnail/" + name), 30, 20);
        ImageItem item = new ImageItem(original.getPath(), thumb.getPath());
        ImageStore.saveImage(item);
        return item;
    }

    private static View row(DashboardActivity activity, int listId, int position) {
        // Idles the main looper first so pending layout has bound the view holders;
        // findViewHolderForAdapterPosition returns null for a position that is not bound.
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(Ids.name)).getText().toString();
    }

    private static int count(DashboardActivity activity, int listId) {
        // Counts the adapter's items, including any rows not laid out on screen.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static int visibility(DashboardActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void storedImagesFillTheGridAndSavedEditsTheRowNewestFirst() throws Exception {
        // With nothing stored, only the add prompt shows, and the top and bottom sections are
        // hidden.
        DashboardActivity empty = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals(View.VISIBLE, visibility(empty, Ids.addImageBg));
        assertEquals(View.GONE, visibility(empty, Ids.top));
        assertEquals(View.GONE, visibility(empty, Ids.bottom));

        store("older");
        store("newer");
        File edits = SaveDirectory.get();
        // Explicit timestamps fix the order, second.jpg being newer by 100 seconds; notes.txt is
        // not an image, so the row must hold two items.
        TestSupport.writeImage(new File(edits, "first.png"), 40, 30).setLastModified(1_600_000_000_000L);
        TestSupport.writeImage(new File(edits, "second.jpg"), 40, 30).setLastModified(1_600_000_100_000L);
        new File(edits, "notes.txt").createNewFile();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        assertEquals(View.GONE, visibility(activity, Ids.addImageBg));
        assertEquals(View.VISIBLE, visibility(activity, Ids.top));
        assertEquals(View.VISIBLE, visibility(activity, Ids.bottom));
        assertEquals(2, count(activity, Ids.recyclerImages));
        // Both lists put the newest first: the grid by storing order, the row by modification
        // time, which findImages sorts oldest first before the adapter reverses it.
        assertEquals("newer", name(row(activity, Ids.recyclerImages, 0)));
        assertEquals("older", name(row(activity, Ids.recyclerImages, 1)));
        assertEquals("second.jpg", name(row(activity, Ids.recyclerEdited, 0)));
        assertEquals("first.png", name(row(activity, Ids.recyclerEdited, 1)));
    }

    /** Clicks a pick control and checks it asked a chooser for an image behind the loading overlay. */
    private static ShadowActivity.IntentForResult pick(DashboardActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        // The chooser carries the actual request as its EXTRA_INTENT.
        Intent asked = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        assertEquals("image/*", asked.getType());
        assertEquals(View.VISIBLE, visibility(activity, Ids.loading));
        return started;
    }

    /**
     * Robolectric's MediaStore shadow answers getBitmap with a blank 100x100 bitmap under native
     * graphics; this one lets the framework's own getBitmap decode the picked file.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class FrameworkGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            // Calls the real MediaStore.Images.Media.getBitmap through Robolectric's reflector,
            // skipping the shadow that would otherwise answer.
            return reflector(Media.class).getBitmap(resolver, uri);
        }

        @ForType(MediaStore.Images.Media.class)
        interface Media {
            @Static
            @Direct
            Bitmap getBitmap(ContentResolver resolver, Uri uri);
        }
    }

    @Test
    @Config(shadows = FrameworkGetBitmap.class)
    public void aPickedPhotoIsStoredUprightAndShownFirst() throws Exception {
        store("older");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The nav button is clicked first; only the second pick, from addImage, gets a result
        // below.
        pick(activity, Ids.addImageNav);
        ShadowActivity.IntentForResult started = pick(activity, Ids.addImage);

        // A 40x30 camera JPEG whose EXIF says "rotate 90 degrees clockwise" (orientation 6).
        Bitmap photo = BitmapFactory.decodeFile(TestSupport.writeImage(new File(app.getCacheDir(), "p.png"), 40, 30).getPath());
        File jpeg = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The orientation tag is added to the finished JPEG through ExifInterface and saved in
        // place.
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // Waits for the success toast before reading the store, rather than assuming the result is
        // ready right after receiveResult.
        TestSupport.waitUntil(() -> "ImageFunctions Picked".equals(ShadowToast.getTextOfLatestToast()));

        List<ImageItem> stored = ImageStore.loadImages();
        assertEquals(2, stored.size());
        // The new item is appended last in the store, though the grid shows it first.
        ImageItem picked = stored.get(1);
        assertEquals(new File(app.getFilesDir(), "Original"), new File(picked.path).getParentFile());
        assertEquals(new File(app.getFilesDir(), "Thumbnail"), new File(picked.thumbnailPath).getParentFile());
        Bitmap original = BitmapFactory.decodeFile(picked.path);
        // Orientation 6 turns the 40x30 photo upright, so the stored original is 30x40.
        assertEquals(30, original.getWidth());
        assertEquals(40, original.getHeight());
        int right = original.getPixel(28, 20); // the green top band is now on the right
        assertTrue(Color.green(right) > 150 && Color.red(right) < 100 && Color.blue(right) < 100);
        Bitmap thumbnail = BitmapFactory.decodeFile(picked.thumbnailPath);
        // The thumbnail keeps the upright 3:4 aspect: 30x40 scaled to width T has height T*4/3.
        assertEquals(App.getThumbnailSize(), thumbnail.getWidth());
        assertEquals(App.getThumbnailSize() * 4 / 3, thumbnail.getHeight());

        assertEquals(View.GONE, visibility(activity, Ids.loading));
        assertEquals(2, count(activity, Ids.recyclerImages));
        assertEquals(new File(picked.path).getName(), name(row(activity, Ids.recyclerImages, 0)));
        assertEquals("older", name(row(activity, Ids.recyclerImages, 1)));
    }

    @Test
    public void aCancelledPickFromThePromptHidesTheOverlayAndSaysSo() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ShadowActivity.IntentForResult started = pick(activity, Ids.addImageBg);
        // A cancelled result comes with no data intent.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);

        assertEquals(View.GONE, visibility(activity, Ids.loading));
        assertEquals("ImageFunctions Pick Canceled", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(activity, Ids.addImageBg));
        // Nothing is stored, so the prompt stays.
        assertTrue(ImageStore.loadImages().isEmpty());
    }

    @Test
    public void deletingFromTheRowMenuRemovesFilesEntryAndRowThenShowsThePrompt() throws Exception {
        ImageItem older = store("older");
        ImageItem newer = store("newer");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        // Row 0 is the newest, so this Delete removes newer's original, thumbnail and store entry
        // and leaves older untouched.
        TestSupport.clickPopupItem(row(activity, Ids.recyclerImages, 0).findViewById(Ids.options), "Delete");
        assertFalse(new File(newer.path).exists());
        assertFalse(new File(newer.thumbnailPath).exists());
        assertTrue(new File(older.path).exists() && new File(older.thumbnailPath).exists());
        assertEquals(List.of(older), ImageStore.loadImages());
        assertEquals(1, count(activity, Ids.recyclerImages));
        assertEquals("older", name(row(activity, Ids.recyclerImages, 0)));
        assertEquals(View.VISIBLE, visibility(activity, Ids.top));

        // Deleting the last item empties the grid, hides the top section and brings the add prompt
        // back.
        TestSupport.clickPopupItem(row(activity, Ids.recyclerImages, 0).findViewById(Ids.options), "Delete");
        assertFalse(new File(older.path).exists());
        assertTrue(ImageStore.loadImages().isEmpty());
        assertEquals(0, count(activity, Ids.recyclerImages));
        assertEquals(View.GONE, visibility(activity, Ids.top));
        assertEquals(View.VISIBLE, visibility(activity, Ids.addImageBg));
    }

    @Test
    public void backWarnsFirstAndLeavesOnASecondPressWithinOneAndAHalfSeconds() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The first press only warns with a toast.
        activity.onBackPressed();
        assertEquals("Again press back to exit app", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After 1.6 s, past the 1.5 s window, a press counts as a first press again and shows a
        // second warning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // Only 1.4 s after the last warning, inside the window, so this press finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withAdsOnTheAdManagerStartsAndTheDashboardHoldsAHiddenBanner() {
        // The stored switch as the remote config leaves it, read at the next start of the App.
        Prefs.putBoolean("showAd", true);
        // App.onCreate reads the stored switch and, with it true, starts the ad manager.
        app.onCreate();
        assertTrue(AdManager.isInitialized());

        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ShadowLooper.idleMainLooper(); // the banner's failed load arrives
        LinearLayout adLayout = (LinearLayout) activity.findViewById(Ids.adLayout);
        // The failed load leaves exactly one AdView child in the layout, set to GONE.
        assertEquals(1, adLayout.getChildCount());
        assertTrue(adLayout.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, adLayout.getChildAt(0).getVisibility());
    }

    @Test
    public void theRemoteConfigTurnsAdsOnAndIsStoredForTheNextStart() {
        // The Config/AppConfig document that App.onCreate reads from Firestore.
        DocumentReference config = FirebaseFirestore.getInstance().collection("Config").document("AppConfig");
        config.set(Map.of("showAd", true));
        try {
            app.onCreate();
            // Straight after onCreate the stored switch is still false; the remote value is stored
            // only once the document arrives on the main looper.
            assertFalse(Prefs.getBoolean("showAd", false));
            ShadowLooper.idleMainLooper(); // the remote document arrives
            assertTrue(Prefs.getBoolean("showAd", false));
            assertTrue(AdManager.isInitialized());

            // a document whose showAd is not a boolean leaves the stored switch as it is
            config.set(Map.of("showAd", "yes"));
            app.onCreate();
            ShadowLooper.idleMainLooper();
            assertTrue(Prefs.getBoolean("showAd", false));
        } finally {
            // Sets the document's switch back to false in finally, so later reads of it see ads
            // off.
            config.set(Map.of("showAd", false));
        }
    }
}
