/*
 * Copies the coGSeek slider's float progress into the editor settings' green value, then calls
 * onFilterChanged, so the new value is already stored.
 */
package com.ab.imagefilter.activities

import com.melbemex.R
import com.xw.repo.BubbleSeekBar

internal class CoGProgressAction(private val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        val fs = activity.editorState.settings
        val greenBar = activity.findCachedViewById(R.id.coGSeek) as BubbleSeekBar
        fs.green = greenBar.progressFloat
        activity.onFilterChanged()
    }
}
