/*
 * Turns the export dialog's radio choices into a quality and an image format, closes the dialog,
 * then passes both to saveAction.showAdThenSave. Any exception thrown along the way is shown as a
 * message.
 */
package com.ab.imagefilter.activities

import android.graphics.Bitmap
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.RadioGroup
import com.ab.imagefilter.picker.MessageHelper
import com.melbemex.R
import com.melbemex.ResourceIds

class ExportClickListener(private val dialogView: View,
                          private val activity: EditorActivity,
                          private val dialog: AlertDialog,
                          private val saveAction: AdGatedSaveAction
): View.OnClickListener{
    override fun onClick(v: View) {
        // Quality is 90 only when size90 is checked. Any other choice, or none at all, gives 100.
        val quality = if(dialogView.findViewById<RadioGroup>(ResourceIds.Ids.qualityRadio)
                .checkedRadioButtonId
            != R.id.size90
        ) 100
        else 90
        // The format is JPEG only when qualityJpeg is checked and PNG otherwise.
        val type = if(dialogView.findViewById<RadioGroup>(ResourceIds.Ids.typeRadio)
                .checkedRadioButtonId
            != R.id.qualityJpeg
        ) Bitmap.CompressFormat.PNG
        else Bitmap.CompressFormat.JPEG
        try {
            dialog.dismiss()
            saveAction.showAdThenSave(quality, type)
        } catch (e: Exception) {
            MessageHelper.showMessage(activity, e.message ?: e.toString())
        }
    }

}
