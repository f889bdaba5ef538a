/*
 * Copies the coBSeek slider's float progress into the editor settings' blue value, then calls
 * onFilterChanged, so the new value is already stored.
 */
package com.ab.imagefilter.activities

import com.melbemex.R
import com.xw.repo.BubbleSeekBar

internal class CoBProgressAction(private val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        val fs = activity.editorState.settings
        val blueBar = activity.findCachedViewById(R.id.coBSeek) as BubbleSeekBar
        fs.blue = blueBar.progressFloat
        activity.onFilterChanged()
    }
}
