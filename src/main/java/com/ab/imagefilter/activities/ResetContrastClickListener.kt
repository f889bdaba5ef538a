/*
 * Moves the cSeek slider to FilterSettings' default contrast and only then runs resetAction, so an
 * action that reads cSeek, such as ContrastUpdateAction, picks up the reset value.
 */
package com.ab.imagefilter.activities

import android.view.View
import com.melbemex.R
import com.ab.imagefilter.catalog.FilterSettings
import com.xw.repo.BubbleSeekBar

internal class ResetContrastClickListener(private val activity: EditorActivity,private val resetAction:()->Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        val seekBar = activity.findCachedViewById(R.id.cSeek) as BubbleSeekBar
        seekBar.setProgress(FilterSettings.getDefaultContrast())
        resetAction.invoke()
    }
}
