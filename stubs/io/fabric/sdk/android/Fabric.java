/*
 * Stand-in for Fabric, a crash-report service that cannot be reached here: with() starts nothing,
 * so the app starts without it.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
