/*
 * Sends a save request through AdManager before SaveImageAction.saveWithFormat does the saving. If
 * AdManager is not initialized, the save runs at once. Otherwise the rewarded ad is tried first,
 * then the interstitial. The first one whose a() returns true gets a listener and then has b()
 * called. If neither passes, both ads are asked to load and the save runs without waiting for
 * them.
 */
package com.ab.imagefilter.activities

import android.graphics.Bitmap
import com.ab.imagefilter.ads.AdManager

/**
 * Gates the save action behind a rewarded (or interstitial) ad.
 */
class AdGatedSaveAction(
    private val activity: EditorActivity,
    private val saveAction: SaveImageAction
) {

    fun showAdThenSave(quality: Int, format: Bitmap.CompressFormat) {
        //If ads not initialized, save directly
        if (!AdManager.isInitialized()) {
            saveAction.saveWithFormat(quality, format)
            return
        }

        //Try rewarded ad first
        val rewarded = AdManager.getRewardedAd()!!
        if (rewarded.a()) {
            // Both overrides save with the quality and format captured from this call, so either
            // callback leads to the save.
            rewarded.a(object : AdManager.NoOpRewardListener() {
                override fun a() {
                    saveAction.saveWithFormat(quality, format)
                }

                override fun b() {
                    saveAction.saveWithFormat(quality, format)
                }
            })
            rewarded.b()
            return
        }

        //Fallback: try interstitial
        AdManager.Companion.loadRewardedAd(activity)
        // The !! throws if the interstitial is null, and the rewarded ad has already been asked to
        // load again at this point.
        val interstitial = AdManager.getInterstitialAd()!!
        if (interstitial.a()) {
            interstitial.a(object : com.google.android.gms.ads.a_2() {
                override fun a() {
                    saveAction.saveWithFormat(quality, format)
                }

                override fun b() {
                    saveAction.saveWithFormat(quality, format)
                }
            })
            interstitial.b()
            return
        }

        //No ads ready save directly
        AdManager.Companion.loadRewardedAd(activity)
        AdManager.Companion.loadInterstitial(activity)
        saveAction.saveWithFormat(quality, format)
    }
}
