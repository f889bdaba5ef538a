/*
 * Turns the three c_2 callbacks of a BubbleSeekBar into one action: b logs the integer progress
 * and then runs onActionUp, while a and c only log it at error level.
 */
package com.ab.imagefilter.activities

import android.util.Log
import com.xw.repo.BubbleSeekBar

class ContrastSeekBarListener(private val onActionUp:()->Unit) : BubbleSeekBar.c_2 {
    override fun a(progress: Int, progressFloat: Float) {
        Log.e("Contrast On Change", progress.toString())
    }
    override fun b(progress: Int, progressFloat: Float) {
        Log.e("Contrast On Action Up", progress.toString())
        onActionUp.invoke()
    }

    override fun c(progress: Int, progressFloat: Float) {
        Log.e("Contrast On Finally", progress.toString())
    }
}
