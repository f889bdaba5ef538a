package com.ab.imagefilter.picker;

import android.app.Activity;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/**
 * Finds the edited images in the save folder (SaveDirectory.get()) and describes them for the
 * detail dialog.
 */
public final class ImageFileFinder {
    public static final ImageFileFinder instance = new ImageFileFinder();

    private ImageFileFinder() {
    }

    /**
     * The jpg, jpeg and png files of the save folder, oldest first (the adapter reverses the list
     * to show the newest first); an empty array when there are none or the folder is missing.
     */
    public static File[] findImages(Activity activity) {
        File[] files = SaveDirectory.get().listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String name = file.getName().toLowerCase(Locale.US);
                return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
            }
        });
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        return files;
    }

    /**
     * True when no file is left at the path afterwards.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.delete() || !file.exists();
    }

    /**
     * The file's length as text in B, KB or MB, such as "1.2 MB".
     */
    public static String getFileSize(File file) {
        long bytes = file.length();
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }

    /**
     * Width by height in pixels, such as "640 x 480", read from the header without decoding the
     * pixels.
     */
    public static String getResolution(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outWidth + " x " + options.outHeight;
    }
}
