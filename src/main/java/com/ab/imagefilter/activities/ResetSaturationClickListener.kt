/*
 * On click, sets the saturation bar sSeek to FilterSettings.getDefaultSaturation(), then runs
 * action once the bar has moved.
 */
package com.ab.imagefilter.activities

import android.view.View
import com.melbemex.ResourceIds
import com.ab.imagefilter.catalog.FilterSettings
import com.xw.repo.BubbleSeekBar

class ResetSaturationClickListener(
    private val activity: EditorActivity,
    private val action: () -> Unit
): View.OnClickListener {
    override fun onClick(view: View?) {
        activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.sSeek).setProgress(FilterSettings.getDefaultSaturation())
        action()
    }
}
