package com.ab.imagefilter.activities

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import com.melbemex.ResourceIds
import com.ab.imagefilter.bitmap.BitmapTools
import com.ab.imagefilter.catalog.FilterSettings
import com.ab.imagefilter.picker.ImagePicker
import com.ab.imagefilter.picker.MessageHelper
import com.zomato.photofilters.imageprocessors.a.f
import kotlinx.coroutines.ab
import kotlinx.coroutines.ai
import kotlinx.coroutines.c_2

/**
 * Handles the actual image saving logic: processing the final bitmap
 * with all effects and writing it to a file.
 */
class SaveImageAction(private val activity: EditorActivity) {

    /**
     * Rotation, histogram, gallery filter and the adjustment chain are applied to a fresh decode
     * of the original file, then saved. On success the activity finishes; on failure the loading
     * view is hidden again.
     */
    fun saveWithFormat(quality: Int, format: Bitmap.CompressFormat) {
        //Show loading
        val loading = activity.findViewById<LinearLayout>(ResourceIds.Ids.loading)
        loading.visibility = View.VISIBLE
        // The processing flag stays set until the block below clears it after saving.
        activity.setProcessing(true)

        c_2.a(ai.a, ab.b()) {
            // Called before any settings are read below.
            activity.syncToneCurves()
            // Throws if the edit params or their path are null. Saving works from the original
            // file, not the preview.
            val editParams = activity.getEditParams()!!

            //Load original file
            val original = ImagePicker.ImageUtils.decodeFile(editParams.path!!)

            val s = activity.getEditorState()

            //Rotation
            s.settings.rotation %= 360f
            var bitmap = BitmapTools.rotate(original, s.settings.rotation)

            //Histogram
            if (s.settings.normalizeHistogram) {
                // The same bitmap is passed as source and destination.
                BitmapTools.equalizeHistogram(bitmap, bitmap)
            }

            //Gallery filters
            val galleryFilter: com.zomato.photofilters.imageprocessors.a_2? = when (s.settings.filter) {
                FilterSettings.filterModeOne -> com.zomato.photofilters.b_2.a()
                FilterSettings.filterModeTwo -> com.zomato.photofilters.b_2.b()
                FilterSettings.filterModeThree -> com.zomato.photofilters.b_2.c()
                FilterSettings.filterModeFour -> com.zomato.photofilters.b_2.d()
                FilterSettings.filterModeFive -> com.zomato.photofilters.b_2.e()
                else -> null
            }
            // Filter modes with no match skip this step.
            if (galleryFilter != null) {
                bitmap = galleryFilter.a(bitmap)
            }

            //Effects chain
            val chain = com.zomato.photofilters.imageprocessors.a_2()

            // A step is added only when its value differs from the default, so untouched sliders
            // add no pass. The chain runs brightness, contrast, saturation, vignette, color, then
            // curves.
            if (s.settings.brightness != FilterSettings.defaultBrightness) {
                chain.a(com.zomato.photofilters.imageprocessors.a.a_2(s.settings.brightness))
            }
            if (s.settings.contrast != FilterSettings.defaultContrast) {
                chain.a(com.zomato.photofilters.imageprocessors.a.c_2(s.settings.contrast))
            }
            if (s.settings.saturation != FilterSettings.defaultSaturation) {
                chain.a(com.zomato.photofilters.imageprocessors.a.d(s.settings.saturation))
            }
            if (s.settings.vignette != FilterSettings.defaultVignette) {
                chain.a(f(activity, (s.settings.vignette)))
            }
            // One step carries all four channel values when any of them differs.
            if (s.settings.alpha != FilterSettings.defaultAlpha ||
                s.settings.red != FilterSettings.defaultRed ||
                s.settings.green != FilterSettings.defaultGreen ||
                s.settings.blue != FilterSettings.defaultBlue) {
                chain.a(com.zomato.photofilters.imageprocessors.a.b_2(s.settings.alpha, s.settings.red, s.settings.green, s.settings.blue))
            }
            // Added when any knot array is set; the null ones are passed as they are.
            if (s.settings.rgbKnots != null || s.settings.rKnots != null ||
                s.settings.gKnots != null || s.settings.bKnots != null) {
                chain.a(com.zomato.photofilters.imageprocessors.a.e(s.settings.rgbKnots, s.settings.rKnots, s.settings.gKnots, s.settings.bKnots))
            }

            //Apply & save
            val finalBitmap = chain.a(bitmap)
            val success = ImagePicker.ImageUtils.saveImage(activity, activity.getEditParams()!!, finalBitmap, quality, format)
            // Recycled right after saving, so it must not be used past this point.
            finalBitmap.recycle()

            //Cleanup
            val st = activity.getEditorState()
            // Preview, thumbnail and overlay are released whether or not the save succeeded.
            st.preview?.recycle()
            st.thumbnail?.recycle()
            st.overlay?.recycle()
            activity.setProcessing(false)

            // Views are touched only through runOnUiThread in this block. Failure keeps the editor
            // open; success finishes it.
            if (!success) {
                activity.runOnUiThread {
                    MessageHelper.showMessage(activity, "ImageFunctions Not Saved")
                    val loading = activity.findViewById<LinearLayout>(ResourceIds.Ids.loading)
                    loading.visibility = View.GONE
                }
            } else {
                activity.runOnUiThread {
                    MessageHelper.showMessage(activity, "ImageFunctions Saved In \\DCIM\\ImageEditor")
                    activity.finish()
                }
            }
        }
    }
}
