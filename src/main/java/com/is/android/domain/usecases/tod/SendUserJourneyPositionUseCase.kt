/*
 * Chooses the first booking that starts today within the hour window and is not cancelled, then
 * launches a loop that sends the last known position to the repository every minute until that
 * booking's latest arrival. The loop runs in GlobalScope, independent of the caller's lifetime.
 */
package com.`is`.android.domain.usecases.tod

import com.calberio.core.util.location.FusedLocationClient
import com.`is`.android.data.userjourney.UserJourneyRepository
import com.`is`.android.sharedextensions.isToday
import com.`is`.android.sharedextensions.toDate
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendUserJourneyPositionUseCase(
    private val repository: UserJourneyRepository,
    private val locationClient: FusedLocationClient
) {

    operator fun invoke(bookings: List<UserJourneyTod>) {
        val todBooking = bookings.firstOrNull {
            val startDate = DateTools.getDate(it.date, "yyyy-MM-dd'T'HH:mm:ssZ")
            startDate != null &&
                startDate.isToday() &&
                isOneHourFromNow(startDate) &&
                it.isNotCancelled()
        }

        todBooking?.let {
            scheduleWorker(endDate = it.latestArrival.toDate("yyyy-MM-dd'T'HH:mm:ssZ"), tripId = it.id)
        }
    }

    private fun isOneHourFromNow(startDate: Date): Boolean {
        // Hours are truncated toward zero, so a start 90 minutes ahead gives 1 and one 30 minutes
        // past gives 0; both pass the 0..1 check.
        val hours = TimeUnit.MILLISECONDS.toHours(startDate.time - Date().time)
        return hours in 0..1
    }

    private fun scheduleWorker(endDate: Date, tripId: String) {
        GlobalScope.launch {
            while (Date() < endDate) {
                val lastPosition = locationClient.getLastKnownPosition()

                // A null position skips sending for that round, but the loop still waits the full
                // interval.
                if (lastPosition != null) {
                    repository.sendUserPosition(lastPosition.latitude, lastPosition.longitude)
                }

                delay(INTERVAL)
            }
        }
    }

    companion object {
        private const val INTERVAL = 60_000L
    }
}
