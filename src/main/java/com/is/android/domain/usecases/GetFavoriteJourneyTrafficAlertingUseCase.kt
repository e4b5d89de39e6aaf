/*
 * Decides whether traffic on a favorite car journey has worsened. It requests a new car journey
 * for the same trip, leaving now, and compares its duration with the stored one. invoke saves the
 * journey in a field that hasJourneyTrafficChanged reads, so invoke must run first, and
 * overlapping calls on one instance share that field. The result is false when disruption alerting
 * is off, when no response comes back, or when the response holds no journey.
 */
package com.`is`.android.domain.usecases

import android.content.Context
import com.calberio.instantbase.model.responses.JourneysReponse
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.data.journey.JourneyRepository
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.tools.date.DateTools
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class GetFavoriteJourneyTrafficAlertingUseCase(
    private val repository: JourneyRepository,
    private val applicationContext: Context
) {

    private lateinit var journey: Journey

    suspend operator fun invoke(journey: Journey, tripParameter: TripParameter): Boolean {
        if (!AlertingCompat.hasAlertDisruption()) {
            return false
        }

        this.journey = journey

        // Seconds are set to zero so that the departure time falls on the current minute.
        val date = Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
        }
        val request =
            JourneysParametersRequest.Builder()
                .tripParameter(applicationContext, tripParameter)
                .mode(Modes.CAR)
                .departureDate(date.time)
                .build()
        return repository.getJourneys(request)?.let { reponse ->
            hasJourneyTrafficChanged(reponse)
        } ?: false
    }

    /**
     * Check if the new car journey takes at least JOURNEY_DIFF_MINUTES longer than the original one
     */
    private fun hasJourneyTrafficChanged(journeys: JourneysReponse): Boolean {
        val originalCarDuration: Long = journey.arrivalDateMinusStartDateToMinutes()
        val newCarDuration = journeys.journeys?.firstOrNull()?.arrivalDateMinusStartDateToMinutes()
                ?: return false
        // Only the first returned journey counts. If the original takes 30 minutes and the new one
        // 31, the difference is 1, which is at least 1, so the result is true; a new duration of
        // 30 gives false.
        return (newCarDuration - originalCarDuration) >= JOURNEY_DIFF_MINUTES
    }

    private fun Journey.arrivalDateMinusStartDateToMinutes(): Long {
        // A missing or unparsable date becomes the current time. toMinutes truncates, so 119
        // seconds count as 1 minute.
        val arrivalTimeInMillis =
            (DateTools.parseISO8601Date(arrivaldatetime) ?: Date()).time
        val startTimeInMillis =
            (DateTools.parseISO8601Date(realstartdatetime) ?: Date())
                .time

        return TimeUnit.MILLISECONDS.toMinutes(arrivalTimeInMillis - startTimeInMillis)
    }

    companion object {
        const val JOURNEY_DIFF_MINUTES = 1
    }
}
