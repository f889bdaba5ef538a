/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that cannot be reached here: no ad ever
 * loads. Only the members the app calls, under the names it calls them.
 * onAdFailedToLoad is called when a load fails, c() when an ad has loaded (never here).
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void c() {
    }
}
