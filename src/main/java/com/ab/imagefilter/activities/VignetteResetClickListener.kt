/*
 * Puts the vignette bar back to the default from FilterSettings, then calls update. update runs
 * after the bar moves, so anything it reads from the bar sees the default.
 */
package com.ab.imagefilter.activities

import android.view.View
import com.ab.imagefilter.catalog.FilterSettings
import com.melbemex.ResourceIds
import com.xw.repo.BubbleSeekBar

class VignetteResetClickListener(
    private val activity: EditorActivity,
    private val update: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.vSeek)
            .setProgress(FilterSettings.getDefaultVignette().toFloat())
        update()
    }
}
