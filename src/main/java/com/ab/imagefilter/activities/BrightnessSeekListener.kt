/*
 * Implements BubbleSeekBar.c_2 so that each of its three callbacks logs the integer progress under
 * its own tag. Only b() goes on to run the onActionUp lambda given by the caller.
 */
package com.ab.imagefilter.activities

import android.util.Log
import com.xw.repo.BubbleSeekBar

class BrightnessSeekListener(private val onActionUp: () -> Unit) : BubbleSeekBar.c_2 {
    override fun a(progress: Int, progressFloat: Float) {
        Log.e("Brightness On Change", progress.toString())
    }

    override fun b(progress: Int, progressFloat: Float) {
        Log.e("Brightness On Action Up", progress.toString())
        onActionUp()
    }

    override fun c(progress: Int, progressFloat: Float) {
        Log.e("Brightness On Finally", progress.toString())
    }
}
