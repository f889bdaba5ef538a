/*
 * On click, stores FilterSettings' default filter in the editor settings, then runs refreshAction
 * so that onFilterChanged sees the new filter.
 */
package com.ab.imagefilter.activities

import android.view.View
import com.ab.imagefilter.catalog.FilterSettings

internal class DefaultFilterClickListener(val activity: EditorActivity,private val refreshAction: RefreshAction) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.editorState.settings.filter = FilterSettings.getDefaultFilter()
        refreshAction
            .invoke()
    }
}
