/*
 * Click listener that adds FilterSettings.getMaxRotation() to the stored rotation, hands the same
 * amount to editorState.applyRotation, then calls refreshImages. The stored rotation is not
 * wrapped here; SaveImageAction later reduces it modulo 360.
 */
package com.ab.imagefilter.activities

import android.view.View
import com.ab.imagefilter.catalog.FilterSettings

class RotateRightClickListener(private val activity: EditorActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val settings = activity.editorState.settings
        settings.rotation += FilterSettings.getMaxRotation()
        val st = activity.editorState
        st.applyRotation(FilterSettings.getMaxRotation())
        activity.refreshImages()
    }
}
