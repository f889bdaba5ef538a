package com.ab.imagefilter.activities

import android.support.v7.app.b_2
import android.view.View

class DismissClickListener(private val activity: EditorActivity,
                           private val dialog: b_2,
                           private val saveAction: AdGatedSaveAction
): View.OnClickListener{
    /**
     * Only closes the dialog; nothing is saved.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
