package com.ab.imagefilter.state

import android.graphics.Bitmap
import com.ab.imagefilter.bitmap.BitmapTools
import com.ab.imagefilter.catalog.FilterSettings

/**
 * What the editor works on: the settings, the screen-sized original, the preview the preset is
 * drawn on, and the rendered result.
 */
class EditorState {
    val settings = FilterSettings()

    var original: Bitmap? = null
    var preview: Bitmap? = null
    var result: Bitmap? = null
    // Released after saving together with preview; nothing draws into them.
    var thumbnail: Bitmap? = null
    var overlay: Bitmap? = null

    // The preset filter of the last render, so a render can tell that the preset changed.
    var lastFilter: Int = settings.filter
    // Cleared when a render starts again from a fresh preview; reset() rebuilds the preview on
    // every render anyway, so nothing reads it.
    var dirty = false

    /**
     * Starts preview afresh from original as a mutable ARGB copy, equalized while histogram
     * normalization is on. Every render calls this first, so filters never stack on the preview.
     */
    fun reset() {
        val fresh = original!!.copy(Bitmap.Config.ARGB_8888, true)
        if (settings.normalizeHistogram) {
            BitmapTools.equalizeHistogram(fresh, fresh)
        }
        preview = fresh
    }

    /**
     * Turns original and preview by angle degrees. BitmapTools.rotate recycles a bitmap it
     * replaces, so views still showing the old original must be given the new one.
     */
    fun applyRotation(angle: Float) {
        original = BitmapTools.rotate(original!!, angle)
        preview = BitmapTools.rotate(preview!!, angle)
    }
}
