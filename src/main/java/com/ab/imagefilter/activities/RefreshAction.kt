/*
 * Function object that only calls activity.onFilterChanged(); the filter click listeners run it
 * after they change the filter.
 */
package com.ab.imagefilter.activities

internal class RefreshAction(val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        activity.onFilterChanged()
    }
}
