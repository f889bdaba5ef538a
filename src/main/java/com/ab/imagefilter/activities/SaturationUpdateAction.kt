package com.ab.imagefilter.activities

import com.melbemex.ResourceIds
import com.xw.repo.BubbleSeekBar

class SaturationUpdateAction(
    private val activity: EditorActivity
) : () -> Unit {

    // Stores the seek bar's value in the editor's filter settings and reapplies the filter.
    override fun invoke() {
        // Uses the float progress, not the whole-number one, so a fractional saturation reaches
        // the settings unchanged.
        activity.editorState.settings.saturation = activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.sSeek).getProgressFloat()
        activity.onFilterChanged()
    }
}
