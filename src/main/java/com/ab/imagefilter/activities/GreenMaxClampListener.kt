/*
 * Listens to the green upper input bar: a logs and runs action with no clamping, and b raises
 * tcGreenInput2 to tcGreenInput1 when it is below, then reapplies the filter.
 */
package com.ab.imagefilter.activities

import android.util.Log
import com.melbemex.ResourceIds
import com.xw.repo.BubbleSeekBar

class GreenMaxClampListener(
    private val activity: EditorActivity,
    private val action: () -> Unit
): BubbleSeekBar.c_2 {
    override fun b(progress: Int, progressFloat: Float) {
        Log.e("COA On Action Up", progress.toString())
        // The upper input bound may not fall below the lower one.
        if(activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcGreenInput2).getProgress() < activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcGreenInput1).getProgress()) {
            // Example: with the lower bar at 120 and the upper released at 80, the upper becomes
            // 120; the test compares whole progress values but copies the float one.
            activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcGreenInput2).setProgress(activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcGreenInput1).getProgressFloat())
        }
        activity.onFilterChanged()
    }
    override fun c(progress: Int, progressFloat: Float) {
        Log.e("COA On Finally", progress.toString())
    }

    override fun a(progress: Int, progressFloat: Float) {
        Log.e("COA On Change", progress.toString())
        action()
    }
}
