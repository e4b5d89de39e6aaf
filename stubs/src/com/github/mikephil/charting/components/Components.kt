// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: the parts
// of a chart that LineChart draws around its data.
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.formatter.IAxisValueFormatter

abstract class ComponentBase {
    /** Whether the chart draws this part. */
    var isEnabled = true
}

/** The text a chart may show under its data; this chart draws none. */
class Description : ComponentBase()

/** The key naming each data set; this chart draws none. */
class Legend : ComponentBase()

abstract class AxisBase : ComponentBase() {
    /** Formats the labels; null gives plain numbers. */
    var valueFormatter: IAxisValueFormatter? = null
    var drawGridLines = true
    var axisLineColor = Color.GRAY
    var textColor = Color.BLACK
    var typeface: Typeface? = null

    /** Extra room after the largest value, in axis units. */
    var spaceMax = 0f

    /** The top of the axis; NaN lets the data decide. */
    var axisMaximum = Float.NaN

    internal var labelCount = 6
        private set
    internal var forceLabels = false
        private set

    /** About [count] labels, exactly [count] evenly spaced ones when [force]. */
    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count.coerceIn(2, 25)
        forceLabels = force
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase() {
    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    var position = YAxisLabelPosition.OUTSIDE_CHART

    /** Whether a line is drawn at value 0 when the axis spans it. */
    var drawZeroLine = false
}
