/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that cannot be reached here: no ad ever
 * loads. Only the members the app calls, under the names it calls them.
 * The interstitial's listener: an AdListener plus a() and b(), callbacks of a shown ad, which the
 * stand-in never calls since it never shows one.
 */
package com.google.android.gms.ads;

public abstract class a_2 extends AdListener {

    public void a() {
    }

    public void b() {
    }
}
