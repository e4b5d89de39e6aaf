/*
 * Turns a Schedule into display values for a next-departure label: the text, the text and
 * background colours, and whether real time applies. Each method compares the schedule's realTime
 * string against the names of RealTimeStatus values, so THEORETIC shows a clock time, REALTIME
 * shows minutes to wait, and any other value falls back to null text and black.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.content.Context
import android.text.Html
import android.text.Spanned

import com.calberio.model.core.data.place.RealTimeStatus
import com.`is`.android.R
import com.`is`.android.domain.trip.results.Schedule
import com.`is`.android.sharedextensions.getCompatColor

import java.text.SimpleDateFormat
import java.util.Locale

internal data class ScheduleModelView(val schedule: Schedule) {

    fun getText(): Spanned? {
        // Any realTime value other than the two status names yields null text.
        val result = when (schedule.realTime) {
            RealTimeStatus.THEORETIC.name -> gethourTime()
            RealTimeStatus.REALTIME.name -> getElapsedTime()
            else -> null
        }
        return result
    }

    fun getEnableRealTime(): Boolean {
        return RealTimeStatus.REALTIME.name == schedule.realTime
    }

    /**
     * Despite its name, this returns a resolved colour value, not a resource id, unlike
     * getBgColorResId.
     */
    fun getTextColorResId(context: Context): Int {

        val colorResId = when (schedule.realTime) {
            RealTimeStatus.THEORETIC.name -> context.getCompatColor(R.color.next_departure_text_theoretic)
            RealTimeStatus.REALTIME.name -> context.getCompatColor(R.color.next_departure_text_realtime)
            else -> context.getCompatColor(R.color.black)
        }
        return colorResId
    }

    fun getBgColorResId(context: Context): Int {

        val colorResId: Int = when (schedule.realTime) {
            RealTimeStatus.THEORETIC.name -> R.color.next_departure_bg_theoretic
            RealTimeStatus.REALTIME.name -> R.color.next_departure_bg_realtime
            else -> R.color.black
        }
        return colorResId
    }

    private fun gethourTime(): Spanned? {

        val destinationHourText = schedule.departureDateTime?.let {
            // The time is formatted in the device's default locale; a departure at 14:05 becomes
            // "<b>14:05</b>", and a null departure time returns null.
            val dest = SimpleDateFormat("HH:mm", Locale.getDefault()).format(it)
            Html.fromHtml("<b>$dest</b>")
        }
        return destinationHourText

    }

    private fun getElapsedTime(): Spanned {

        // The wait is divided by 60 and the result is followed by "min"; a wait of 120 gives
        // "<b>2</b>min" once the opening tag is added below.
        val elapseText = schedule.departureWait?.let {
            (it / 60).toString()?.let {
                "$it</b>min"
            }
        }
        return Html.fromHtml("<b>$elapseText")

    }

}
