/*
 * Listener that previews a colour-overlay tint on the coColor ImageView, taking blue from the
 * slider. Its a() builds the tint from the stored red and green settings plus the live
 * progressFloat as blue, but never saves blue into settings. b() logs and runs onActionUp, and c()
 * only logs.
 */
package com.ab.imagefilter.activities

import android.graphics.Color
import android.util.Log
import android.widget.ImageView
import com.melbemex.ResourceIds
import com.xw.repo.BubbleSeekBar

class OverlayBlueSeekListener(
    private val activity: EditorActivity,
    private val onActionUp: () -> Unit
) : BubbleSeekBar.c_2 {
    override fun a(progress: Int, progressFloat: Float) {
        Log.e("COB On Change", progressFloat.toString())
        // Each channel is 255 times a fraction, cut down by toInt, so 0.5 gives 127. The alpha
        // setting is not used; the tint's alpha is fixed at 255.
        activity.findViewById<ImageView>(ResourceIds.Ids.coColor).setColorFilter(
            Color.argb(
                255,
                (255 * (activity.editorState.settings.red)).toInt(),
                (255 * (activity.editorState.settings.green)).toInt(),
                (255 * progressFloat).toInt()
            )
        )
    }

    override fun b(progress: Int, progressFloat: Float) {
        Log.e("COB On Action Up", progressFloat.toString())
        onActionUp()
    }

    override fun c(progress: Int, progressFloat: Float) {
        Log.e("COB On Finally", progressFloat.toString())
    }
}
