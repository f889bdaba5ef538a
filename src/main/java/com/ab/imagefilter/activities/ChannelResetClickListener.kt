/*
 * Resets the bars of whichever channel the tcRadioGroup selection names. That channel's input1 and
 * output1 bars go to FilterSettings.getMinRotation(), and its input2 and output2 bars go to
 * FilterSettings.getMaxChannelValue(). Only the selected channel is touched, so the other three
 * keep their values. After the bars are set, it runs action and then has the editor activity
 * reapply the filter.
 */
package com.ab.imagefilter.activities

import android.view.View
import android.widget.RadioGroup
import com.melbemex.R
import com.melbemex.ResourceIds
import com.ab.imagefilter.catalog.FilterSettings
import com.xw.repo.BubbleSeekBar

class ChannelResetClickListener(
    private val activity: EditorActivity,
    private val action: () -> Unit
): View.OnClickListener {
    override fun onClick(view: View?) {
        // The checked id is matched against R.id, while the bars are looked up through
        // ResourceIds.Ids. An id that matches no branch, such as -1 when nothing is checked, moves
        // no bar.
        when (activity.findViewById<RadioGroup>(ResourceIds.Ids.tcRadioGroup).getCheckedRadioButtonId()) {
            R.id.tcAllCheck -> {
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllInput1).setProgress(FilterSettings.getMinRotation())
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllOutput1).setProgress(FilterSettings.getMinRotation())
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllInput2).setProgress(FilterSettings.getMaxChannelValue())
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllOutput2).setProgress(FilterSettings.getMaxChannelValue())
            }
            R.id.tcRedCheck -> {
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcRedInput1).setProgress(FilterSettings.getMinRotation())
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcRedOutput1).setProgress(FilterSettings.getMinRotation())
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcRedInput2).setProgress(FilterSettings.getMaxChannelValue())
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcRedOutput2).setProgress(FilterSettings.getMaxChannelValue())
            }
            R.id.tcGreenCheck -> {
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcGreenInput1).setProgress(FilterSettings.getMinRotation())
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcGreenOutput1).setProgress(FilterSettings.getMinRotation())
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcGreenInput2).setProgress(FilterSettings.getMaxChannelValue())
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcGreenOutput2).setProgress(FilterSettings.getMaxChannelValue())
            }
            R.id.tcBlueCheck -> {
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcBlueInput1).setProgress(FilterSettings.getMinRotation())
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcBlueOutput1).setProgress(FilterSettings.getMinRotation())
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcBlueInput2).setProgress(FilterSettings.getMaxChannelValue())
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcBlueOutput2).setProgress(FilterSettings.getMaxChannelValue())
            }
        }
        // Runs on every click, even when no branch matched, and only after the bars have been set.
        action()
        // Comes last, so the filter is reapplied once, after action, with all four bars already
        // moved.
        activity.onFilterChanged()
    }
}
