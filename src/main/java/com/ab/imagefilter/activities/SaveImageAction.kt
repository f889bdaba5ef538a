/*
 * Builds and saves the final image. On a background coroutine it decodes the original file at
 * editParams.path again, then applies the stored rotation, optional histogram equalisation, at
 * most one gallery filter and a chain of adjustment sub-filters. It writes the result through
 * ImagePicker.ImageUtils.saveToGallery. The processing flag and loading layout are set before the
 * work starts, and the flag is cleared on the worker thread once saving ends. On success the
 * preview, thumbnail and overlay are recycled and the activity finishes; on failure a message is
 * shown and the loading layout is hidden.
 */
package com.ab.imagefilter.activities

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import com.melbemex.ResourceIds
import com.ab.imagefilter.bitmap.BitmapTools
import com.ab.imagefilter.catalog.FilterSettings
import com.ab.imagefilter.picker.ImagePicker
import com.ab.imagefilter.picker.MessageHelper
import com.zomato.photofilters.SampleFilters
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Handles the actual image saving logic: processing the final bitmap
 * with all effects and writing it to a file.
 */
class SaveImageAction(private val activity: EditorActivity) {

    /**
     * AdGatedSaveAction calls this; quality and format pass straight through to saveToGallery.
     */
    fun saveWithFormat(quality: Int, format: Bitmap.CompressFormat) {
        //Show loading
        val loading = activity.findViewById<LinearLayout>(ResourceIds.Ids.loading)
        // Both the loading layout and the processing flag are set on the calling thread before the
        // coroutine is queued.
        loading.visibility = View.VISIBLE
        activity.processing = true

        // GlobalScope ties the work to no lifecycle. Dispatchers.Default keeps decoding and
        // filtering off the main thread, so every later view access goes through runOnUiThread.
        GlobalScope.launch(Dispatchers.Default) {
            // syncToneCurves runs before any of the knot lists checked further down are read.
            activity.syncToneCurves()
            // The !! throws if editParams or its path is null. The save decodes the file on disk
            // again instead of reusing the editor's preview bitmap.
            val editParams = activity.editParams!!

            //Load original file
            val original = ImagePicker.ImageUtils.decodeFile(editParams.path!!)

            val s = activity.editorState

            //Rotation
            s.settings.rotation %= 360f
            // The modulo is written back into settings first. Kotlin's % keeps the sign of the
            // dividend, so 450 becomes 90 and -90 stays -90.
            var bitmap = BitmapTools.rotate(original, s.settings.rotation)

            //Histogram
            if (s.settings.normalizeHistogram) {
                // The bitmap is passed as both arguments and the result is not used, so any effect
                // has to land in bitmap itself.
                BitmapTools.equalizeHistogram(bitmap, bitmap)
            }

            //Gallery filters
            val galleryFilter: Filter? = when (s.settings.filter) {
                // Each filter-mode constant picks one SampleFilters factory. Any other value gives
                // null and leaves the bitmap as it is.
                FilterSettings.getFilterModeOne() -> SampleFilters.a()
                FilterSettings.getFilterModeTwo() -> SampleFilters.b()
                FilterSettings.getFilterModeThree() -> SampleFilters.c()
                FilterSettings.getFilterModeFour() -> SampleFilters.d()
                FilterSettings.getFilterModeFive() -> SampleFilters.e()
                else -> null
            }
            if (galleryFilter != null) {
                bitmap = galleryFilter.processFilter(bitmap)
            }

            //Effects chain
            val chain = Filter()

            // Each sub-filter is added only when its setting differs from the FilterSettings
            // default. An untouched control adds nothing, and if every setting is at its default
            // the chain has no sub-filters.
            if (s.settings.brightness != FilterSettings.getDefaultBrightness()) {
                chain.addSubFilter(BrightnessSubFilter(s.settings.brightness))
            }
            if (s.settings.contrast != FilterSettings.getDefaultContrast()) {
                chain.addSubFilter(ContrastSubFilter(s.settings.contrast))
            }
            if (s.settings.saturation != FilterSettings.getDefaultSaturation()) {
                chain.addSubFilter(SaturationSubfilter(s.settings.saturation))
            }
            if (s.settings.vignette != FilterSettings.getDefaultVignette()) {
                // The vignette sub-filter is the only one here built with the activity as its
                // first argument.
                chain.addSubFilter(VignetteSubfilter(activity, (s.settings.vignette)))
            }
            // One overlay sub-filter covers all four channels. A change to any single one of
            // alpha, red, green or blue adds it with all four current values.
            if (s.settings.alpha != FilterSettings.getDefaultAlpha() ||
                s.settings.red != FilterSettings.getDefaultRed() ||
                s.settings.green != FilterSettings.getDefaultGreen() ||
                s.settings.blue != FilterSettings.getDefaultBlue()) {
                chain.addSubFilter(ColorOverlaySubFilter(s.settings.alpha, s.settings.red, s.settings.green, s.settings.blue))
            }
            // Any non-null knot list adds the tone curve filter, and the lists that are still null
            // are passed along with the others.
            if (s.settings.rgbKnots != null || s.settings.rKnots != null ||
                s.settings.gKnots != null || s.settings.bKnots != null) {
                chain.addSubFilter(ToneCurveSubFilter(s.settings.rgbKnots, s.settings.rKnots, s.settings.gKnots, s.settings.bKnots))
            }

            //Apply & save
            val finalBitmap = chain.processFilter(bitmap)
            // The Boolean from saveToGallery decides both the cleanup and which message is shown
            // below.
            val success = ImagePicker.ImageUtils.saveToGallery(activity, activity.editParams!!, finalBitmap, quality, format)
            // finalBitmap is recycled whatever the outcome, after saveToGallery has used it.
            finalBitmap.recycle()

            //Cleanup
            val st = activity.editorState
            // Preview, thumbnail and overlay are released only when the save succeeded and the
            // editor closes; a failed save keeps the editor open on them.
            if (success) {
                st.preview?.recycle()
                st.thumbnail?.recycle()
                st.overlay?.recycle()
            }
            // processing is cleared on the worker thread before either UI block is posted.
            activity.processing = false

            if (!success) {
                // Messages and views are handled only inside runOnUiThread, because this code runs
                // on a Default dispatcher thread.
                activity.runOnUiThread {
                    MessageHelper.showMessage(activity, "ImageFunctions Not Saved")
                    val loading = activity.findViewById<LinearLayout>(ResourceIds.Ids.loading)
                    // Only the failure path hides the loading layout. On success it stays visible
                    // until finish closes the activity.
                    loading.visibility = View.GONE
                }
            } else {
                activity.runOnUiThread {
                    // The doubled backslashes are Kotlin escapes, so the message shows single
                    // backslashes.
                    MessageHelper.showMessage(activity, "ImageFunctions Saved In \\DCIM\\ImageEditor")
                    activity.finish()
                }
            }
        }
    }
}
