/*
 * On click, stores FilterSettings' mode-five filter in the editor settings, then runs
 * refreshAction so onFilterChanged sees it.
 */
package com.ab.imagefilter.activities

import android.view.View
import com.ab.imagefilter.catalog.FilterSettings

internal class FilterModeFiveClickListener(val activity: EditorActivity,private val refreshAction: RefreshAction) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.editorState.settings.filter = FilterSettings.getFilterModeFive()
        refreshAction.invoke()
    }
}
