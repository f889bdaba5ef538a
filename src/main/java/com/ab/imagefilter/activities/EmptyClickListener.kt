package com.ab.imagefilter.activities

import android.view.View

/**
 * Does nothing on click, so any view it is set on ignores taps.
 */
class EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        //Empty Click Listener
    }
}
