/*
 * Holds one interstitial, one rewarded video and one banner ad object in static fields, and builds
 * and loads them through the nested Companion. Companion.initialize is the entry point: it sets
 * the initialized flag, starts the Mobile Ads SDK, then requests an interstitial, a rewarded video
 * and a banner in that order. Each of these is written into a static field through a setter and
 * read back through a getter. The banner is created hidden, and this code makes it visible only
 * from DialogBannerListener's c callback. All state is static, so every caller of this class
 * shares it.
 */
package com.ab.imagefilter.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class AdManager {

    //region Monetization Objects
    private static InterstitialAd interstitialAd;
    /**
     * Filled by loadRewardedAd with the instance MobileAds returns for the given context; null
     * until that method runs.
     */
    private static RewardedVideoAd rewardedAd;
    private static AdView bannerAd;
    /**
     * Set to true by initialize before the SDK is started, so it reads true even if a later step
     * in initialize throws.
     */
    private static boolean initialized;

    /**
     * Shared instance built through the byte-marker constructor; the Companion methods are static,
     * so this instance carries no state.
     */
    public static final Companion companion = new Companion((byte) 0);

    //endregion

    public static final void setBannerAd(AdView ad) {
        AdManager.bannerAd = ad;
    }

    public static final void setInterstitialAd(InterstitialAd ad) {
        AdManager.interstitialAd = ad;
    }

    public static final void setRewardedAd(RewardedVideoAd ad) {
        AdManager.rewardedAd = ad;
    }

    public static final boolean isInitialized() {
        return AdManager.initialized;
    }

    public static final void markInitialized() {
        AdManager.initialized = true;
    }

    public static final InterstitialAd getInterstitialAd() {
        return AdManager.interstitialAd;
    }

    public static final RewardedVideoAd getRewardedAd() {
        return AdManager.rewardedAd;
    }

    public static final AdView getBannerAd() {
        return AdManager.bannerAd;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(byte defaultConstructorMarker) {
            this();
        }

        public static void initialize(Context context) {

            Intrinsics.checkNotNullParameter(context, "context");

            // Marked before MobileAds.initialize, so isInitialized reports that initialize was
            // entered, not that any load succeeded.
            AdManager.markInitialized();

            MobileAds.initialize(context, "YOUR_ADMOB_APP_ID");

            // Each load helper creates a fresh ad object and replaces the previous one in its
            // static field, so calling initialize twice discards the earlier ads.
            loadInterstitial(context);

            loadRewardedAd(context);

            Intrinsics.checkNotNullParameter(context, "context");
            // Each following step re-reads bannerAd through the getter rather than keeping a local
            // reference, and Intrinsics throws NullPointerException if the field is null.
            AdManager.setBannerAd(new AdView(context));
            AdView banner = AdManager.getBannerAd();
            if (banner == null) {
                Intrinsics.throwNpe();
            }

            banner.setAdSize(AdSize.a);
            banner = AdManager.getBannerAd();
            if (banner == null) {
                Intrinsics.throwNpe();
            }

            banner.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            banner = AdManager.getBannerAd();
            if (banner == null) {
                Intrinsics.throwNpe();
            }

            // Hidden before the request is sent; only DialogBannerListener's c callback turns it
            // VISIBLE.
            banner.setVisibility(View.GONE);
            banner = AdManager.getBannerAd();
            if (banner == null) {
                Intrinsics.throwNpe();
            }

            banner.loadAd((new AdRequest.Builder()).build());
            banner = AdManager.getBannerAd();
            if (banner == null) {
                Intrinsics.throwNpe();
            }

            // Attached after loadAd has already been called; a load failure only logs under tag
            // AB, so the banner stays GONE.
            banner.setAdListener((AdListener) (new DialogBannerListener()));

        }

        /**
         * Replaces interstitialAd with a new object for this context and starts its load; nothing
         * here shows the ad.
         */
        public static void loadInterstitial(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AdManager.setInterstitialAd(new InterstitialAd(context));
            InterstitialAd interstitial = AdManager.getInterstitialAd();
            if (interstitial == null) {
                Intrinsics.throwNpe();
            }

            interstitial.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
            interstitial = AdManager.getInterstitialAd();
            if (interstitial == null) {
                Intrinsics.throwNpe();
            }

            interstitial.loadAd((new AdRequest.Builder()).build());
        }

        /**
         * Stores the instance from MobileAds.getRewardedVideoAdInstance and starts a load for the
         * given unit with a fresh request; no listener is attached here.
         */
        public static void loadRewardedAd(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AdManager.setRewardedAd(MobileAds.getRewardedVideoAdInstance(context));
            RewardedVideoAd rewarded = AdManager.getRewardedAd();
            if (rewarded == null) {
                Intrinsics.throwNpe();
            }

            rewarded.loadAd("ca-app-pub-3940256099942544/5224354917", (new AdRequest.Builder()).build());
        }

        /**
         * Reads the banner from the static field when the callback runs, so it acts on whichever
         * AdView is stored at that moment.
         */
        public static final class DialogBannerListener extends AdListener {

            DialogBannerListener() {
            }

            @Override
            public final void onAdFailedToLoad(int errorCode) {
                Log.e("AB", "Ad Not Loaded Dialog");
            }

            @Override
            public final void c() {
                super.c();
                AdView banner = AdManager.getBannerAd();
                if (banner == null) {
                    Intrinsics.throwNpe();
                }

                banner.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Unlike DialogBannerListener, it keeps the AdView passed to its constructor and shows
         * that view in c, whatever the static bannerAd field holds.
         */
        public static final class BannerLoadListener extends AdListener {

            final AdView bannerAd;

            @Override
            public final void onAdFailedToLoad(int errorCode) {
                Log.e("AB", "Ad Not Loaded");
            }

            @Override
            public final void c() {
                super.c();
                this.bannerAd.setVisibility(View.VISIBLE);
            }

            public BannerLoadListener(AdView bannerAd) {
                this.bannerAd = bannerAd;
            }
        }
    }

    /**
     * Implements RewardedVideoAdListener with empty bodies, so every callback, including reward
     * and load failure, is ignored.
     */
    public static class NoOpRewardListener implements RewardedVideoAdListener {

        public void a() {
        }

        public void b() {
        }

        public final void c() {
        }

        public final void d() {
        }

        public final void e() {
        }

        public final void f() {
        }

        @Override
        public final void onRewardedVideoAdFailedToLoad(int errorCode) {
        }

        @Override
        public final void onRewarded(RewardItem rewardItem) {
        }
    }
}
