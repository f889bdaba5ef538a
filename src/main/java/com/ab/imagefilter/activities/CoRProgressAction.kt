/*
 * Copies the coRSeek slider's float progress into the editor settings' red value, then calls
 * onFilterChanged, so the new value is already stored.
 */
package com.ab.imagefilter.activities

import com.melbemex.R
import com.xw.repo.BubbleSeekBar

internal class CoRProgressAction(private val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        val fs = activity.editorState.settings
        val redBar = activity.findCachedViewById(R.id.coRSeek) as BubbleSeekBar
        fs.red = redBar.progressFloat
        activity.onFilterChanged()
    }
}
