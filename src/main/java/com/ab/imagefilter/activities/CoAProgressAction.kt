/*
 * Copies the coASeek slider's integer progress into the editor settings' alpha, then calls
 * onFilterChanged, so the new value is already stored when it runs.
 */
package com.ab.imagefilter.activities

import com.melbemex.R
import com.xw.repo.BubbleSeekBar

internal class CoAProgressAction(private val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        val fs = activity.editorState.settings
        val alphaBar = activity.findCachedViewById(R.id.coASeek) as BubbleSeekBar
        fs.alpha = alphaBar.progress
        activity.onFilterChanged()
    }
}
