/*
 * Runs its callback only from b, after logging. a and c just log the progress, so calls to them
 * change nothing.
 */
package com.ab.imagefilter.activities

import android.util.Log
import com.xw.repo.BubbleSeekBar

class OverlayAlphaSeekListener(private val onActionUp: () -> Unit) : BubbleSeekBar.c_2 {
    override fun a(progress: Int, progressFloat: Float) {
        Log.e("COA On Change", progress.toString())
    }

    override fun b(progress: Int, progressFloat: Float) {
        Log.e("COA On Action Up", progress.toString())
        onActionUp()
    }

    override fun c(progress: Int, progressFloat: Float) {
        Log.e("COA On Finally", progress.toString())
    }
}
