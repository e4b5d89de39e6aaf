// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

/** Turns an axis value into the label drawn for it. */
interface IAxisValueFormatter {
    fun getFormattedValue(value: Float, axis: AxisBase?): String?

    /** Decimal digits of the labels when they are numbers, else 0. */
    fun getDecimalDigits(): Int
}
