/*
 * Seek bar listener with no bound check: a logs the progress and runs update, b logs and reapplies
 * the filter through the editor activity, and c only logs.
 */
package com.ab.imagefilter.activities

import android.util.Log
import com.xw.repo.BubbleSeekBar

class RedOutputLowerListener(
    private val activity: EditorActivity,
    private val update: () -> Unit
) : BubbleSeekBar.c_2 {
    override fun a(progress: Int, progressFloat: Float) {
        Log.e("COA On Change", progress.toString())
        update()
    }

    override fun b(progress: Int, progressFloat: Float) {
        Log.e("COA On Action Up", progress.toString())
        activity.onFilterChanged()
    }

    override fun c(progress: Int, progressFloat: Float) {
        Log.e("COA On Finally", progress.toString())
    }
}
