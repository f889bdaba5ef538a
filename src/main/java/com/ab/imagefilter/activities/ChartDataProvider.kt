/*
 * Rebuilds the chart's four curves from the seek bars each time it is invoked, so it can be handed
 * to the listeners as their update callback. Each curve gets two points: x comes from an input bar
 * and y from the matching output bar. The lists go into controlPoints slots 0 to 3 for all, red,
 * green and blue, and updateCurves runs only after that, so the redraw sees the new points.
 */
package com.ab.imagefilter.activities

import com.melbemex.ResourceIds
import com.ab.imagefilter.editor.ChartCanvas
import com.xw.repo.BubbleSeekBar
import com.zomato.photofilters.geometry.Point

class ChartDataProvider(private val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        // For example, tcAllInput1 at 30 and tcAllOutput1 at 10 give the first point (30, 10). The
        // second point comes from the bars ending in 2.
        val allPoint = arrayOf(
            Point(
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllInput1).progressFloat,
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllOutput1).progressFloat
            ), Point(
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllInput2).progressFloat,
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcAllOutput2).progressFloat
            )
        )
        // Each call builds a new ArrayList, so the chart never holds a list shared with an earlier
        // call.
        val all = ArrayList(allPoint.toList())

        val redPoint = arrayOf(
            Point(
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcRedInput1).progressFloat,
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcRedOutput1).progressFloat
            ), Point(
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcRedInput2).progressFloat,
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcRedOutput2).progressFloat
            )
        )
        val red = ArrayList(redPoint.toList())

        val greenPoint = arrayOf(
            Point(
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcGreenInput1).progressFloat,
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcGreenOutput1).progressFloat
            ), Point(
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcGreenInput2).progressFloat,
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcGreenOutput2).progressFloat
            )
        )
        val green = ArrayList(greenPoint.toList())

        val bluePoint = arrayOf(
            Point(
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcBlueInput1).progressFloat,
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcBlueOutput1).progressFloat
            ), Point(
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcBlueInput2).progressFloat,
                activity.findViewById<BubbleSeekBar>(ResourceIds.Ids.tcBlueOutput2).progressFloat
            )
        )
        val blue = ArrayList(bluePoint.toList())

        // The indices pair with the lists in the order all, red, green, blue. Swapping them would
        // draw one channel's points on another curve.
        activity.findViewById<ChartCanvas>(ResourceIds.Ids.chart)
            .controlPoints[0] = all
        activity.findViewById<ChartCanvas>(ResourceIds.Ids.chart)
            .controlPoints[1] = red
        activity.findViewById<ChartCanvas>(ResourceIds.Ids.chart)
            .controlPoints[2] = green
        activity.findViewById<ChartCanvas>(ResourceIds.Ids.chart)
            .controlPoints[3] = blue
        // Runs last so that it works from all four lists assigned just above.
        activity.findViewById<ChartCanvas>(ResourceIds.Ids.chart).updateCurves()
    }
}
