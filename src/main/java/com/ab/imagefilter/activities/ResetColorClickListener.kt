/*
 * Click listener that puts the four colour-overlay bars (alpha, red, green, blue) back to their
 * FilterSettings defaults. It then copies the bars' values into editorState.settings and calls
 * onFilterChanged. The bars are set first and read back after, so settings hold what the bars
 * report, not the defaults taken directly.
 */
package com.ab.imagefilter.activities

import android.view.View
import com.melbemex.ResourceIds
import com.ab.imagefilter.catalog.FilterSettings
import com.xw.repo.BubbleSeekBar

class ResetColorClickListener(private val activity: EditorActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        var seekBar = activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.coASeek)
        // Alpha's default needs toFloat() to reach setProgress, while the colour defaults are
        // passed as they are.
        seekBar.setProgress(FilterSettings.getDefaultAlpha().toFloat())
        seekBar = activity.findViewById(ResourceIds.Ids.coRSeek)
        seekBar.setProgress(FilterSettings.getDefaultRed())
        seekBar = activity.findViewById(ResourceIds.Ids.coGSeek)
        seekBar.setProgress(FilterSettings.getDefaultGreen())
        seekBar = activity.findViewById(ResourceIds.Ids.coBSeek)
        seekBar.setProgress(FilterSettings.getDefaultBlue())
        // Alpha is read as integer progress, while red, green and blue are read as floats,
        // matching the types of those settings. Any rounding or clamping the bar applies carries
        // over into settings.
        activity.editorState.settings.alpha = (activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.coASeek).getProgress())
        activity.editorState.settings.red = (activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.coRSeek).getProgressFloat())
        activity.editorState.settings.green = (activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.coGSeek).getProgressFloat())
        activity.editorState.settings.blue = (activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.coBSeek).getProgressFloat())
        activity.onFilterChanged()
    }
}
