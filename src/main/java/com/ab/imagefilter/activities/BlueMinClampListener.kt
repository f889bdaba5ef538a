/*
 * Listens to the blue lower input bar: a logs and runs action with no clamping, and b lowers
 * tcBlueInput1 to tcBlueInput2 when it is above, then reapplies the filter.
 */
package com.ab.imagefilter.activities

import android.util.Log
import com.melbemex.ResourceIds
import com.xw.repo.BubbleSeekBar

class BlueMinClampListener(
    private val activity: EditorActivity,
    private val action: () -> Unit
): BubbleSeekBar.c_2 {
    override fun b(progress: Int, progressFloat: Float) {
        Log.e("COA On Action Up", progress.toString())
        // The lower input bound may not pass the upper one.
        if(activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcBlueInput1).getProgress() > activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcBlueInput2).getProgress()) {
            // Example: with the upper bar at 100 and the lower released at 150, the lower becomes
            // 100; the test compares whole progress values but copies the float one.
            activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcBlueInput1).setProgress(activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcBlueInput2).getProgressFloat())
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
