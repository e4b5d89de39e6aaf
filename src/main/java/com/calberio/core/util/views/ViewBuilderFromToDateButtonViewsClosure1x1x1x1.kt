/*
 * Handles a picked date for one button of a from/to pair. If step is positive, it rounds the
 * minute to the nearest multiple of step. It then stores and reports the time on fromInfo when
 * index is 0, or on toInfo otherwise, and labels the tapped button. Picking the from date also
 * moves the to date to the from time plus toInfo.delta minutes.
 */
package com.calberio.core.util.views

import com.google.android.material.button.MaterialButton
import com.calberio.core.data.view.ViewInfo
import com.`is`.android.sharedextensions.toString
import java.util.Calendar

internal class ViewBuilderFromToDateButtonViewsClosure1x1x1x1(private val step: Int,
                                                              private val index: Int,
                                                              private val fromInfo: ViewInfo.DateFromTo.Date,
                                                              private val toInfo: ViewInfo.DateFromTo.Date,
                                                              private val button: MaterialButton,
                                                              private val viewBuilder: ViewBuilder,
                                                              private val toButton: MaterialButton)
    : (Calendar) -> Unit {

    override fun invoke(calendar: Calendar) {
        // Rounds to the nearest multiple of step, and ties round up. With step 15, minute 7 gives
        // a remainder of 7; since 14 < 15, 7 is subtracted to reach :00. Minute 8 gives 16, so 7
        // is added to reach :15. A step of zero or less skips rounding.
        val roundMinutes = if (step > 0) calendar.get(Calendar.MINUTE) % step else 0
        if (step > 0) {
            calendar.add(Calendar.MINUTE, if (roundMinutes * 2 < step) -roundMinutes
            else step - roundMinutes)
        }
        val date = calendar.time.toString("dd/MM/yy HH:mm")
        val dateInfo = if (index == 0) {
            fromInfo
        } else {
            toInfo
        }
        dateInfo.resultValue = calendar.time
        viewBuilder.eventBlock?.invoke(dateInfo.fieldId, calendar.time)
        button.text = date

        if (index == 0) {
            // Calendar.add changes the passed calendar in place, so the to time builds on the
            // already rounded from time: from 10:00 with a delta of 60 gives 11:00.
            calendar.add(Calendar.MINUTE, toInfo.delta)
            toInfo.resultValue = calendar.time
            viewBuilder.eventBlock?.invoke(toInfo.fieldId, calendar.time)
            toButton.text = calendar.time.toString("dd/MM/yy HH:mm")
        }
    }
}
