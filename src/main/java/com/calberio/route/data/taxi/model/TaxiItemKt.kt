/*
 * Builds a TaxiItem from a route whose first step is a taxi step. It formats the step's minimum
 * and maximum times, derives the end time from the departure, and maps each ride's driver.
 */
@file:JvmName("TaxiItemKt")

package com.calberio.route.data.taxi.model

import android.content.res.Resources
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.route.data.journey.model.JourneyItem
import java.util.Calendar

/**
 * Builds the taxi display model from the first step of the route, which must be a taxi step.
 */
fun JourneyItem.Result.Route.toTaxiTem(resource: Resources): TaxiItem {
    // Throws IllegalStateException when there are no steps or the first step is not a taxi step.
    val step = steps.firstOrNull() as? JourneyItem.Result.Route.Step.Taxi ?: throw IllegalStateException("Not a taxi")

    val min = CoreFormatTools.formatDurationToDisplay(step.minTime.toLong(), resource)
    val max = CoreFormatTools.formatDurationToDisplay(step.maxTime.toLong(), resource)
    // If both bounds format to the same text X, this gives "~ X"; otherwise it gives "min ~ max".
    val duration = if (min == max) "~ $max" else "$min ~ $max"

    val end = Calendar.getInstance()
    end.time = this.departureDatetime
    // The end time adds maxTime as seconds, so it shows the latest estimated arrival.
    end.add(Calendar.SECOND, step.maxTime)

    val durationItem = DurationItem(
            start = CoreFormatTools.getHours(this.departureDatetime),
            end = CoreFormatTools.getHours(end.time),
            duration = duration
    )

    val drivers = step.rides.map { ride ->
        TaxiDriver(
                name = ride.driver.name,
                phone = ride.driver.phoneNumber,
                city = ride.driver.city,
                company = ride.driver.association
        )
    }

    return TaxiItem(durationItem, drivers)
}
