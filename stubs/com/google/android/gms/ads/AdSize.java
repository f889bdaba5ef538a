/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that cannot be reached here: no ad ever
 * loads. Only the members the app calls, under the names it calls them.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /** The banner size. */
    public static final AdSize a = new AdSize();

    private AdSize() {
    }
}
