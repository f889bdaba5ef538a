/*
 * Copies the vignette bar's integer progress into the editor settings, then reapplies the filter,
 * so the filter runs with the new value.
 */
package com.ab.imagefilter.activities

import com.xw.repo.BubbleSeekBar
import com.melbemex.ResourceIds

class VignetteUpdateAction( private val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        val settings = activity.editorState.settings
        settings.vignette = activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.vSeek).progress
        activity.onFilterChanged()
    }
}
