/*
 * Holds the all-channel lower input bar at or below the upper one. a passes each call to update,
 * and b clamps the bar before it reapplies the filter.
 */
package com.ab.imagefilter.activities

import android.util.Log
import com.melbemex.ResourceIds
import com.xw.repo.BubbleSeekBar

class AllInputLowerClampListener(
    private val activity: EditorActivity,
    private val update: () -> Unit
) : BubbleSeekBar.c_2 {
    override fun a(progress: Int, progressFloat: Float) {
        Log.e("COA On Change", progress.toString())
        update()
    }

    override fun b(progress: Int, progressFloat: Float) {
        Log.e("COA On Action Up", progress.toString())
        // If tcAllInput1 is at 200 and tcAllInput2 is at 150, tcAllInput1 is set to 150. Equal
        // values are left alone.
        if (activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllInput1).progress > activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllInput2).progress) {
            activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllInput1).setProgress(activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllInput2).progressFloat)
        }
        activity.onFilterChanged()
    }

    override fun c(progress: Int, progressFloat: Float) {
        Log.e("COA On Finally", progress.toString())
    }
}
