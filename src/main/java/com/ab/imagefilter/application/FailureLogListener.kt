/*
 * Receives failures of App's remote config read and does nothing with the exception.
 */
package com.ab.imagefilter.application

import com.google.android.gms.tasks.OnFailureListener

internal object FailureLogListener : OnFailureListener {
    override fun onFailure(e: Exception) {
    }
}
