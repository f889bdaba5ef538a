package com.ab.imagefilter;

import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** Small helpers shared by the tests: images they make themselves, and waiting for background work. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Writes a PNG of the given size: left half red, right half blue, a green band at the top. */
    public static File writeImage(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = y < height / 4 ? Color.rgb(40, 200, 60) : x < width / 2 ? Color.rgb(200, 60, 40) : Color.rgb(50, 70, 180);
                bitmap.setPixel(x, y, color);
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the main looper until the condition holds (background coroutines post back to it). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
