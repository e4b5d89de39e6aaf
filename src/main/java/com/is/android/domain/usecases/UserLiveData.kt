/*
 * Polls the live state of one user journey while the LiveData has active observers, and publishes
 * it as a LiveService filled with display texts and flags. onActive starts a coroutine in the
 * supplied scope that fetches, maps the response, then sleeps until the server's next refresh
 * time; onInactive cancels it. The next refresh instant is kept in pullingTime, so a re-activation
 * waits out the remaining time instead of fetching at once. Polling stops until the next
 * activation when the fetch fails (publishing null) or the next refresh time can't be parsed.
 */
package com.`is`.android.domain.usecases

import android.content.Context
import androidx.lifecycle.LiveData
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.type.StringResource
import com.`is`.android.R
import com.`is`.android.data.userjourney.UserJourneyRepository
import com.`is`.android.data.userjourney.model.LiveService
import com.`is`.android.data.userjourney.model.LiveStatus
import com.`is`.android.data.userjourney.model.UserJourneyResponse
import com.`is`.android.data.userjourney.model.VehicleStatus
import com.`is`.android.data.userjourney.model.toLiveService
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.tools.date.DateTools
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class UserLiveData(
    private val context: Context,
    private val scope: CoroutineScope,
    private val userJourneyId: String,
    private val userJourney: UserJourneyResponse,
    private val repository: UserJourneyRepository
) : LiveData<LiveService?>() {

    /**
     * Epoch milliseconds of the next refresh time from the last successful fetch; null until then,
     * so the first activation fetches at once.
     */
    private var pullingTime: Long? = null
    private var pullingJob: Job? = null

    /**
     * Cancelling stops the loop at its current suspension point, so no fetch runs while nobody
     * observes; pullingTime is kept for the next onActive.
     */
    override fun onInactive() {
        Timber.d("ON_INACTIVE")
        super.onInactive()
        pullingJob?.cancel()
    }

    override fun onActive() {
        Timber.d("ON_ACTIVE")
        super.onActive()
        pullingJob = scope.launch {
            // If a pulling time have been set, wait for it before to fetch again
            pullingTime?.let {
                // Example: pullingTime is 10:00:30 and observers return at 10:00:10, so this waits
                // 20 000 ms; a time already past skips the wait.
                if (it > Date().time) delay(it - Date().time)
            }
            while (isActive) {
                Timber.d("FETCH USER JOURNEY LIVE " + userJourney.id)
                when (val result = repository.fetchUserJourneyLive(userJourneyId)) {
                    is Result.Success -> {
                        val arrivalTime = result.data.arrivalHour
                        value = result.data.toLiveService().also {
                            it.liveInformation = getLiveInformation(context, result.data.vehicleStatus)
                            it.vehicleDetailInformation = StringResource(getVehicleDetailInformation(result.data.vehicleStatus))
                            it.timeInformation = getTimeInformation(context, userJourney, result.data.vehicleStatus, arrivalTime)
                            it.isLive = isLive(result.data.vehicleStatus)
                            it.isOnTime = isOnTime(result.data.vehicleStatus)
                            it.isArrived = isArrived(result.data.vehicleStatus)
                            it.hasVehicleIncoming = hasVehicleIncomming(result.data.status)
                        }

                        val nextRefreshTime = DateTools.getDate(result.data.nextRefreshTime, "yyyy-MM-dd'T'HH:mm:ssZ")
                        if (nextRefreshTime == null) {
                            Timber.d("DATE NULL -> CANCEL USER JOURNEY LIVE " + userJourney.id)
                            // cancel() here targets the launched coroutine's own scope, so the
                            // isActive check fails and polling ends without touching the outer
                            // scope.
                            cancel()
                        } else {
                            // Example: a next refresh of 10:00:30 at 10:00:00 waits 30 000 ms; at
                            // 10:00:45 the difference is -15 000, so DEFAULT_DELAY (60 s) is used.
                            pullingTime = nextRefreshTime.time
                            // If the delay between the nextRefreshTime and the current time is
                            // negative (happened when time wasn't sync between server and client)
                            // use the default delay
                            nextRefreshTime.time.minus(Date().time)
                                .takeIf { it >= 0 }
                                ?.also { delay(it) }
                                ?: delay(DEFAULT_DELAY)
                        }
                    }
                    else -> {
                        // Null tells observers no live data is available; polling then stops and
                        // restarts only on the next onActive.
                        value = null
                        Timber.d("RESULT ERROR -> FETCH USER JOURNEY LIVE " + userJourney.id)
                        cancel()
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_DELAY = 60_000L
    }

    /**
     * VehicleStatus.valueOf needs the exact constant name and throws IllegalArgumentException
     * otherwise, as in the other status helpers below.
     */
    private fun getLiveInformation(context: Context, status: String): String {
        return when (VehicleStatus.valueOf(status)) {
            VehicleStatus.ARRIVED -> context.getString(R.string.tod_journey_live_details_vehicle_status_arrived)
            VehicleStatus.UNKNOWN -> context.getString(R.string.tod_journey_live_estimated_departure)
            else -> context.getString(R.string.tod_journey_live_driver_arrive)
        }
    }

    /**
     * ARRIVED shows nothing, UNKNOWN shows the departure window in the device's 12 or 24 hour
     * format, and other statuses show the time left until arrival.
     */
    private fun getTimeInformation(context: Context, userJourney: UserJourneyResponse, vehicleStatus: String, arrivalHour: String?): String {
        return when (VehicleStatus.valueOf(vehicleStatus)) {
            VehicleStatus.ARRIVED -> ""
            VehicleStatus.UNKNOWN -> {
                val format =
                    if (android.text.format.DateFormat.is24HourFormat(context)) context.getString(R.string.trip_search_time_format_24_hours)
                    else context.getString(R.string.trip_search_time_format_12_hours)
                val startDate = DateTools.getDate(userJourney.earliestDeparture, "yyyy-MM-dd'T'HH:mm:ssZ")?.let { DateTools.getDateAsString(it, format) } ?: ""
                val endDate = DateTools.getDate(userJourney.latestDeparture, "yyyy-MM-dd'T'HH:mm:ssZ")?.let { DateTools.getDateAsString(it, format) } ?: ""
                when {
                    // Equal ends collapse to one time; if either date is missing or unparsable the
                    // window shows "--".
                    startDate.isNotEmpty() && endDate.isNotEmpty() -> if (startDate != endDate) "$startDate - $endDate" else startDate
                    else -> "--"
                }
            }
            else -> DateTools.getDate(arrivalHour, "yyyy-MM-dd'T'HH:mm:ssZ")?.time?.let {
                // Seconds remaining, e.g. arrival 10:12:00 at 10:00:00 gives 720; "--" is used
                // when the arrival can't be parsed or this text comes back null.
                CoreFormatTools.formatDurationToDisplay((it - Date().time) / 1000, context.resources).toString().setNullIfBlank()
            } ?: "--"
        }
    }

    /**
     * Only EARLY, LATE and ON_TIME count as live, as the exhaustive when in
     * getVehicleDetailInformation shows VehicleStatus has just five constants.
     */
    private fun isLive(status: String): Boolean {
        return when (VehicleStatus.valueOf(status)) {
            VehicleStatus.UNKNOWN, VehicleStatus.ARRIVED -> false
            else -> true
        }
    }

    private fun isOnTime(status: String): Boolean {
        return VehicleStatus.valueOf(status) == VehicleStatus.ON_TIME
    }

    private fun isArrived(status: String): Boolean {
        return VehicleStatus.valueOf(status) == VehicleStatus.ARRIVED
    }

    private fun hasVehicleIncomming(status: String): Boolean {
        return LiveStatus.valueOf(status) == LiveStatus.VEHICLE_INCOMING
    }

    private fun getVehicleDetailInformation(status: String): Int {
        return when (VehicleStatus.valueOf(status)) {
            VehicleStatus.ARRIVED -> R.string.tod_journey_live_details_vehicle_status_arrived
            VehicleStatus.UNKNOWN -> R.string.tod_journey_live_details_vehicle_status_unknown
            VehicleStatus.EARLY -> R.string.tod_journey_live_details_vehicle_status_early
            VehicleStatus.LATE -> R.string.tod_journey_live_details_vehicle_status_late
            VehicleStatus.ON_TIME -> R.string.tod_journey_live_details_vehicle_status_on_time
        }
    }
}
