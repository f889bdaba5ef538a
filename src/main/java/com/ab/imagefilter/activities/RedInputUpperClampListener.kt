package com.ab.imagefilter.activities

import android.util.Log
import com.melbemex.ResourceIds
import com.xw.repo.BubbleSeekBar

/**
 * Holds the red upper input bar at or above the red lower one. a passes each call to update, and b
 * clamps the bar before it reapplies the filter.
 */
class RedInputUpperClampListener(
    private val activity: EditorActivity,
    private val update: () -> Unit
) : BubbleSeekBar.c_2 {
    override fun a(progress: Int, progressFloat: Float) {
        Log.e("COA On Change", progress.toString())
        update()
    }

    override fun b(progress: Int, progressFloat: Float) {
        Log.e("COA On Action Up", progress.toString())
        // The comparison uses integer progress. If tcRedInput2 is at 40 and tcRedInput1 is at 70,
        // tcRedInput2 is raised to tcRedInput1's float progress, which is 70.
        if (activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcRedInput2).progress < activity.findViewById<BubbleSeekBar>(
                ResourceIds.Ids.tcRedInput1
            ).progress
        ) {
            activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcRedInput2)
                .setProgress(activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcRedInput1).progressFloat)
        }
        activity.onFilterChanged()
    }

    override fun c(progress: Int, progressFloat: Float) {
        Log.e("COA On Finally", progress.toString())
    }
}
