/*
 * Gates a flextime journey lookup on the layout's itinerary options: the repository is queried
 * only when today's weekday entry has a time range containing the current hour and minute.
 * Otherwise an error result is returned. Times are compared by hour and minute only, each moved
 * onto today's date.
 */
package com.calberio.route.domain.flextime

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.route.flextime.Flextime
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.sharedextensions.get
import com.`is`.android.sharedextensions.isGreaterThan
import com.`is`.android.sharedextensions.toStringWS

import java.util.Calendar
import java.util.Date
import java.util.Locale

class GetFlextimeJourney(
    private val repo: JourneyRepository,
    private val layouts: LayoutsRepository
) {
    suspend operator fun invoke(
        isDateNow: Boolean,
        from: JourneyRequest.From,
        to: JourneyRequest.To,
    ) : Result<Flextime> =
        when(layouts.itineraryOptions.get().isInRange()) {
            true -> repo.getFlextime(isDateNow, from, to)
            // The NoDataException here also means that no range is active at this moment, not only
            // that data is missing.
            false -> Result.Error(NoDataException())
        }


    /**
     * Whether the current time of day falls within one of today's configured ranges.
     */
    private fun List<LayoutItems.FlextimeDate>.isInRange(): Boolean =
        firstOrNull {
            // Only the first entry whose day equals today's weekday name, compared ignoring case,
            // is checked. A later entry for the same day is ignored, and no match gives false.
            it.day.equals(
                Date().toStringWS("EEEE"),
                ignoreCase = true
            )
        }?.times?.filter { times ->
            val nowDate = Date().flextimeDate()
            // Both ends are inclusive. A range whose start is after its end, such as 22:00 to
            // 02:00, never matches, because both ends land on the same day.
            nowDate >= times.startDate.flextimeDate() && nowDate <= times.endDate.flextimeDate()
        }?.let {
            it.size.isGreaterThan(0)
        } ?: false

    /**
     * Keeps only the hour and minute, so a start stored on any day at 08:15 becomes today at
     * 08:15.
     */
    private fun Date.flextimeDate() = Calendar.getInstance().apply {
            time = this@flextimeDate
    }.dayHours()

    // Today's date carrying this calendar's hour and minute
    private fun Calendar.dayHours() = Calendar.getInstance().apply {
        time = Date()
        set(Calendar.HOUR_OF_DAY, this@dayHours.get(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, this@dayHours.get(Calendar.MINUTE))
    }.time
}
