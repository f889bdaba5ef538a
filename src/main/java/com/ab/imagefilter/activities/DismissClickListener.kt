package com.ab.imagefilter.activities

import android.support.v7.app.AlertDialog
import android.view.View

/**
 * Closes the dialog on each click and does nothing else. It does not touch the activity or the
 * save action, so no save starts.
 */
class DismissClickListener(private val activity: EditorActivity,
                           private val dialog: AlertDialog,
                           private val saveAction: AdGatedSaveAction
): View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
