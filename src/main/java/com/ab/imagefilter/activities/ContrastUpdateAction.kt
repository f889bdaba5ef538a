/*
 * Copies the cSeek slider's float progress into the editor settings' contrast, then calls
 * onFilterChanged, so the new value is already stored when it runs.
 */
package com.ab.imagefilter.activities

import com.melbemex.R
import com.xw.repo.BubbleSeekBar

internal class ContrastUpdateAction(private val activity: EditorActivity) : () ->Unit {
    override fun invoke() {
        val fs = activity.editorState.settings
        val cSeek = activity.findCachedViewById(R.id.cSeek) as BubbleSeekBar
        fs.contrast = cSeek.progressFloat
        activity.onFilterChanged()
    }
}
