/*
 * A no-argument function object that copies the bSeek bar's integer progress into the brightness
 * setting, then calls onFilterChanged. Its () -> Unit type lets it be passed as an onActionUp or
 * onReset lambda.
 */
package com.ab.imagefilter.activities

import com.melbemex.ResourceIds
import com.xw.repo.BubbleSeekBar

class BrightnessUpdateAction(private val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        val settings = activity.editorState.settings
        val bSeek = activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.bSeek)
        settings.brightness = (bSeek.getProgress())
        activity.onFilterChanged()
    }
}
