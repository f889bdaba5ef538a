/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that cannot be reached here: no ad ever
 * loads. Only the members the app calls, under the names it calls them.
 * The reward a rewarded ad grants; none is ever granted here.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
