/*
 * Click listener that moves the bSeek bar back to the FilterSettings default brightness and then
 * runs onReset. It does not touch editorState, so storing the reset value is left to onReset.
 */
package com.ab.imagefilter.activities

import android.view.View
import com.melbemex.ResourceIds
import com.ab.imagefilter.catalog.FilterSettings
import com.xw.repo.BubbleSeekBar

class ResetBrightnessClickListener(
    private val activity: EditorActivity,
    private val onReset: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        val bSeek = activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.bSeek)
        bSeek.setProgress(FilterSettings.getDefaultBrightness().toFloat())
        onReset()
    }
}
