/*
 * Switches the tone panel to the channel picked in the radio group. Exactly one of the four
 * ConstraintLayouts tcAll, tcRed, tcGreen and tcBlue is made visible and the others GONE. The
 * ChartCanvas is given the matching type constant and is then invalidated so it redraws for the
 * new type. No seek bar value changes and onFilterChanged is not called, so the filtered image is
 * left as it is.
 */
package com.ab.imagefilter.activities

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.RadioGroup
import com.melbemex.R
import com.melbemex.ResourceIds
import com.ab.imagefilter.editor.ChartCanvas

class ChannelSelectListener(
    private val activity: EditorActivity
): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // checkedId is compared with R.id values. An id that matches none, such as -1 when the
        // selection is cleared, leaves both the panels and the chart type unchanged.
        when(checkedId) {
            R.id.tcAllCheck -> {
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcAll).visibility = View.VISIBLE
                // GONE rather than INVISIBLE, so the hidden panels take no layout space.
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcRed).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcGreen).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcBlue).visibility = View.GONE
                activity.findViewById<ChartCanvas>(ResourceIds.Ids.chart).type = ChartCanvas.TYPE_MASTER
            }
            R.id.tcRedCheck -> {
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcAll).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcRed).visibility = View.VISIBLE
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcGreen).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcBlue).visibility = View.GONE
                activity.findViewById<ChartCanvas>(ResourceIds.Ids.chart).type = ChartCanvas.TYPE_RED
            }
            R.id.tcGreenCheck -> {
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcAll).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcRed).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcGreen).visibility = View.VISIBLE
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcBlue).visibility = View.GONE
                activity.findViewById<ChartCanvas>(ResourceIds.Ids.chart).type = ChartCanvas.TYPE_GREEN
            }
            R.id.tcBlueCheck -> {
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcAll).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcRed).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcGreen).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(ResourceIds.Ids.tcBlue).visibility = View.VISIBLE
                activity.findViewById<ChartCanvas>(ResourceIds.Ids.chart).type = ChartCanvas.TYPE_BLUE
            }
        }
        // Requests a redraw on every call, matched or not, so the chart is drawn with whatever
        // type it now holds.
        activity.findViewById<ChartCanvas>(ResourceIds.Ids.chart).invalidate()
    }
}
