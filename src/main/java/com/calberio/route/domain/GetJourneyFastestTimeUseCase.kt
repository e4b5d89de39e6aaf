/*
 * Watches the journey for a mode and emits, as text, the shortest total time among all journeys in
 * all groups, formatted with resource strings. It emits "-" when the result is an error or holds
 * no journeys.
 */
package com.calberio.route.domain

import android.content.res.Resources

import com.calberio.core.utilities.result.Result
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class GetJourneyFastestTimeUseCase(private val repository: JourneyRepository) {

    operator fun invoke(mode: String, res: Resources): Flow<String> {
        return repository.getJourney(mode).mapNotNull { result ->
            when (result) {
                is Result.Success -> result.data.groups
                    .flatMap { it.results.journeys }
                    .minByOrNull { it.totalTime }
                    ?.totalTime
                    ?.let {
                        // Hours are shortened only when the resource flag for full time display is
                        // false.
                        formatTimeTab(
                            res,
                            it,
                            !res.getBoolean(R.bool.display_full_time_route_tab)
                        )
                    }
                    ?: "-"

                is Result.Error -> "-"
                // A null result maps to null, which mapNotNull drops, so no text is emitted for
                // it.
                null -> null
            }
        }
    }

    fun formatTimeTab(res: Resources, timeInSec: Int, shortenHours: Boolean): String {
        val hourText = res.getString(R.string.suffix_unit_hour)
        val minutesText = res.getString(R.string.suffix_unit_minutes)
        // For 5025 seconds, minutes = 83 % 60 = 23 and hours = 1; leftover seconds under a minute
        // are dropped.
        val minutes = timeInSec / 60 % 60
        val hours = timeInSec / 3600 % 60
        return displayShortenTime(hours, shortenHours, hourText)
            ?: displayFullTime(hours, minutes, hourText, minutesText)
    }

    private fun displayShortenTime(hours: Int, shorten: Boolean, time: String): String? =
        if (hours > 0 && shorten) "> $hours $time" else null


    private fun displayFullTime(
        hours: Int,
        minutes: Int,
        hourText: String,
        minuteText: String
    ) =
        when {
            // Minutes under 10 get a leading zero, so 1 hour and 5 minutes gives 1, then hourText,
            // then 05.
            hours > 0 -> {
                "$hours$hourText${if (hours > 0 && minutes < 10) "0" else ""}$minutes"
            }

            minutes > 0 -> {
                "$minutes $minuteText"
            }

            else -> {
                "< 1 $minuteText" //Display "< 1 min" instead of seconds
            }
        }
}
