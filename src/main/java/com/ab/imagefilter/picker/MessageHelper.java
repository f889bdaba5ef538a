package com.ab.imagefilter.picker;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

/**
 * Short on-screen messages, and the item width of the dashboard's row of saved edits.
 */
public final class MessageHelper {
    public static final MessageHelper instance = new MessageHelper();

    private MessageHelper() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A third of the screen width, so three saved edits fit across the row.
     */
    public static int getColumnWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / 3;
    }
}
