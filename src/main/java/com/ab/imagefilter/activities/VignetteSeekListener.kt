/*
 * Applies the vignette only when b fires, by calling update. a and c only log the float progress,
 * so calls to them leave the settings unchanged.
 */
package com.ab.imagefilter.activities

import android.util.Log
import com.xw.repo.BubbleSeekBar

class VignetteSeekListener(
    private val update: () -> Unit
) : BubbleSeekBar.c_2 {
    override fun a(progress: Int, progressFloat: Float) {
        Log.e("Vignette On Change", progressFloat.toString())
    }

    override fun b(progress: Int, progressFloat: Float) {
        Log.e("Vignette On Action Up", progressFloat.toString())
        update()
    }

    override fun c(progress: Int, progressFloat: Float) {
        Log.e("Vignette On Finally", progressFloat.toString())
    }

}
