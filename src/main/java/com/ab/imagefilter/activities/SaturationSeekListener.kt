/*
 * Turns the three c_2 callbacks of a BubbleSeekBar into one action: b logs the float progress and
 * then runs onActionUp, while a and c only log it at error level.
 */
package com.ab.imagefilter.activities

import android.util.Log
import com.xw.repo.BubbleSeekBar

class SaturationSeekListener(private val onActionUp:()->Unit) : BubbleSeekBar.c_2 {
    override fun a(progress: Int, progressFloat: Float) {
        Log.e("Saturation On Change", progressFloat.toString())
    }

    override fun b(progress: Int, progressFloat: Float) {
        Log.e("Saturation On Action Up", progressFloat.toString())
        onActionUp.invoke()
    }

    override fun c(progress: Int, progressFloat: Float) {
        Log.e("Saturation On Finally", progressFloat.toString())
    }
}
