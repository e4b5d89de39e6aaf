// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: the data
// a LineChart draws.
package com.github.mikephil.charting.data

import android.graphics.Color

/** One point of a data set. */
open class Entry(val x: Float, val y: Float)

/** Points joined by a line, in the order given. */
class LineDataSet(val entries: List<Entry>, val label: String?) {
    var color = Color.rgb(140, 234, 255)

    /** Line width in dp. */
    var lineWidth = 1f
    var drawCircles = true

    /** Whether a touched point is marked across the chart; this chart takes no touch. */
    var drawHorizontalHighlightIndicator = true
}

class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()

    /** Whether each point's value is written next to it. */
    var drawValues = true
}
