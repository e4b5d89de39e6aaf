/*
 * Round-trips an AirCheckStep through a Parcel with roundTrip and its CREATOR, then compares the
 * fields read back with those set.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.instantbase.model.roundTrip
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Aircheck
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airstoparea
import com.calberio.model.core.data.transport.Modes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A journey's steps passed between screens in a Parcel (or kept in a saved state) come back whole.
 */
@RunWith(RobolectricTestRunner::class)
class StepParcelTest {

    @Suppress("DEPRECATION")
    @Test
    fun aCheckInStepKeepsItsModeAndHoursWithItsTimes() {
        val checkIn = Aircheck().apply { processtime = 30; info = "Hall 2" }
        val step = AirCheckStep(checkIn, Airstoparea().apply { timetocheckin = 10 }, false, false, false).apply {
            departureHour = "09:10"; arrivalHour = "09:40"
        }

        // processTime and timeToCheckin are checked against the original step's own values rather
        // than literals. This tests only that they survive the parcel, not how the step derives
        // them from processtime 30 and timetocheckin 10.
        val back = roundTrip(step, AirCheckStep.CREATOR)

        assertEquals(
            listOf(Modes.CHECK, "09:10", "09:40", "Hall 2", step.processTime, step.timeToCheckin),
            listOf(back.mode, back.departureHour, back.arrivalHour, back.hallName, back.processTime, back.timeToCheckin)
        )
    }
}
