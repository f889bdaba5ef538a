/*
 * On click, stores FilterSettings' mode-three filter in the editor settings, then runs
 * refreshAction so that onFilterChanged sees it.
 */
package com.ab.imagefilter.activities

import android.view.View
import com.ab.imagefilter.catalog.FilterSettings

internal class FilterModeThreeClickListener(val activity: EditorActivity,private val refreshAction: RefreshAction) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.editorState.settings.filter = FilterSettings.getFilterModeThree()
        refreshAction.invoke()
    }
}
