/*
 * Tests ImageStore, which keeps the image list under the "Images" preference, and ImageFileFinder,
 * which lists, sizes and measures files in SaveDirectory. No activity UI is involved beyond a bare
 * Activity.
 */
package com.ab.imagefilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.ab.imagefilter.model.ImageItem;
import com.ab.imagefilter.picker.ImageFileFinder;
import com.ab.imagefilter.picker.SaveDirectory;
import com.ab.imagefilter.storage.ImageStore;
import com.pixplicity.easyprefs.library.Prefs;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the Dashboard's lists rest on: the stored image list and the save folder's files. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {
    @Test
    public void theImageStoreOutlivesCorruptJsonAndRemovesAParsedEqualCopy() {
        // Malformed JSON is stored directly, and loading must return an empty list rather than
        // throw.
        Prefs.putString("Images", "{not a list");
        assertTrue(ImageStore.loadImages().isEmpty());

        ImageItem first = new ImageItem("/files/Original/a", "/files/Thumbnail/a");
        ImageStore.saveImage(first);
        assertEquals(List.of(first), ImageStore.loadImages());

        ImageItem second = new ImageItem("/files/Original/b", "/files/Thumbnail/b");
        ImageStore.saveImage(second);
        // A separately built item with the same paths is removed. So removal matches by equality,
        // not by the instance that was saved.
        ImageStore.removeImage(new ImageItem("/files/Original/a", "/files/Thumbnail/a"));
        assertEquals(List.of(second), ImageStore.loadImages());
    }

    @Test
    public void theFinderListsOnlyImageFilesOldestFirstAndNothingWithoutTheFolder() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // With nothing written to the save folder yet, the finder returns an empty array.
        assertEquals(0, ImageFileFinder.findImages(activity).length);

        File folder = SaveDirectory.get();
        File newest = TestSupport.writeImage(new File(folder, "c.PNG"), 4, 3);
        File oldest = TestSupport.writeImage(new File(folder, "a.jpg"), 4, 3);
        File middle = TestSupport.writeImage(new File(folder, "b.jpeg"), 4, 3);
        // The times run against write order: c was written first but is the newest, so the
        // expected order is a, b, c.
        newest.setLastModified(1_600_000_300_000L);
        oldest.setLastModified(1_600_000_100_000L);
        middle.setLastModified(1_600_000_200_000L);
        // A text file and a directory with an image name must both be skipped. Mixed-case
        // extensions (.PNG, .jpg, .jpeg) all count.
        new File(folder, "notes.txt").createNewFile();
        new File(folder, "album.png").mkdir();
        assertArrayEquals(new File[] {oldest, middle, newest}, ImageFileFinder.findImages(activity));
    }

    @Test
    public void sizeAndResolutionText() throws Exception {
        File folder = SaveDirectory.get();
        assertEquals("1023 B", ImageFileFinder.getFileSize(sized(new File(folder, "s"), 1023)));
        assertEquals("1.0 KB", ImageFileFinder.getFileSize(sized(new File(folder, "s"), 1024)));
        // 1536 / 1024 = 1.5, shown with one decimal; 1023 stays in bytes because it is below 1024.
        assertEquals("1.5 KB", ImageFileFinder.getFileSize(sized(new File(folder, "s"), 1536)));
        assertEquals("1.0 MB", ImageFileFinder.getFileSize(sized(new File(folder, "s"), 1024 * 1024)));
        assertEquals("40 x 30", ImageFileFinder.getResolution(TestSupport.writeImage(new File(folder, "r.png"), 40, 30)));
    }

    /**
     * setLength sets exactly that length without writing any contents. The same file "s" is
     * resized for each case.
     */
    private static File sized(File file, long length) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(length);
        }
        return file;
    }
}
