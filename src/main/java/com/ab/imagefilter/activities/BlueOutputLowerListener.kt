/*
 * Seek bar listener with no bound check: a logs the progress and runs action, b logs and reapplies
 * the filter through the editor activity, and c only logs.
 */
package com.ab.imagefilter.activities

import android.util.Log
import com.xw.repo.BubbleSeekBar

class BlueOutputLowerListener(
    private val activity: EditorActivity,
    private val action: () -> Unit
): BubbleSeekBar.c_2 {
    override fun b(progress: Int, progressFloat: Float) {
        Log.e("COA On Action Up", progress.toString())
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
