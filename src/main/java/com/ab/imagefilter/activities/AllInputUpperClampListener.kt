/*
 * Holds the all-channel upper input bar at or above the lower one. a passes each call to update,
 * and b clamps the bar before it reapplies the filter.
 */
package com.ab.imagefilter.activities

import android.util.Log
import com.melbemex.ResourceIds
import com.xw.repo.BubbleSeekBar

class AllInputUpperClampListener(
    private val activity: EditorActivity,
    private val update: () -> Unit
) : BubbleSeekBar.c_2 {
    override fun a(progress: Int, progressFloat: Float) {
        Log.e("COA On Change", progress.toString())
        update()
    }

    override fun b(progress: Int, progressFloat: Float) {
        Log.e("COA On Action Up", progress.toString())
        // If tcAllInput2 is at 100 and tcAllInput1 is at 180, tcAllInput2 is raised to 180. Equal
        // values are left alone.
        if (activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllInput2).progress < activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllInput1).progress) {
            activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllInput2).setProgress(activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllInput1).progressFloat)
        }
        activity.onFilterChanged()
    }

    override fun c(progress: Int, progressFloat: Float) {
        Log.e("COA On Finally", progress.toString())
    }
}
