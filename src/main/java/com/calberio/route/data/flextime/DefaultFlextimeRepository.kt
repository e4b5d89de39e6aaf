/*
 * Turns two coordinate pairs and the current network's id into a Result<Flextime>. It succeeds
 * only when the server call succeeds, the search is for now, and both a positive minute saving and
 * a parseable suggested time come back. Every other path, including any thrown exception, ends in
 * Result.Error.
 */
package com.calberio.route.data.flextime

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.route.flextime.FlextimeRepository
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.route.flextime.Flextime
import com.calberio.repository.journey.api.JourneyService
import com.calberio.webservice.route.data.FlextimeRequest
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The server's flextime: how many minutes a later departure saves on the trip, and when to leave.
 * The journey repository asks it when the route screen searches now.
 */
class DefaultFlextimeRepository(
    private val service: JourneyService,
    private val appNetworkManager: AppNetworkManager,
) : FlextimeRepository {

    override suspend fun getJourneyFlextime(
        isNow: Boolean,
        fromLat: Double,
        fromLon: Double,
        toLat: Double,
        toLon: Double
    ): Result<Flextime> = try {
        // The request is sent before isNow is checked, so a false isNow still makes the call and
        // then yields Error.
        val response = service.getFlextimeJourney(
            appNetworkManager.network.id,
            FlextimeRequest(FlextimeRequest.FlextimeCoordinates(fromLat, fromLon), FlextimeRequest.FlextimeCoordinates(toLat, toLon))
        )
        val body = response.body()
        val saved = body?.savedEstimateMins
        // Text that does not fit the pattern makes parse throw ParseException, which the catch
        // turns into Result.Error.
        val suggested = body?.suggestedTime?.let { SimpleDateFormat(SUGGESTED_TIME_PATTERN, Locale.US).parse(it) }
        // Only a real saving is worth showing; a departure now that is already the best gives none
        if (response.isSuccessful && isNow && saved != null && saved > 0 && suggested != null) {
            Result.success(Flextime(saved, suggested))
        } else {
            // When there is an error body, its text becomes the exception message; without one,
            // the result carries NoSuchElementException.
            Result.Error(response.errorBody()?.let { Exception(it.string()) } ?: NoSuchElementException("no flextime"))
        }
    } catch (e: Exception) {
        Result.Error(e)
    }

    private companion object {
        const val SUGGESTED_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
