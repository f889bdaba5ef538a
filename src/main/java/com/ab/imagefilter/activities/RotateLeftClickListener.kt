package com.ab.imagefilter.activities

import android.view.View
import com.ab.imagefilter.catalog.FilterSettings

class RotateLeftClickListener (
    private val activity: EditorActivity
) : View.OnClickListener {
    /**
     * Each click rotates by one getMinRotation() step, advancing settings and editor state before
     * images refresh.
     */
    override fun onClick(view: View) {
        val settings = activity.editorState.settings
        settings.rotation = settings.rotation + FilterSettings.getMinRotation()
        activity.editorState.applyRotation(FilterSettings.getMinRotation())
        activity.refreshImages()
    }
}
