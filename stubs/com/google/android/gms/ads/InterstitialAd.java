/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that cannot be reached here: no ad ever
 * loads. Only the members the app calls, under the names it calls them.
 * loadAd answers the listener with a failure (error 3, no fill) on the main thread; a() (loaded?)
 * stays false and b() (show) does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private a_2 listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Shows the loaded ad: there is none. */
    public void b() {
    }
}
