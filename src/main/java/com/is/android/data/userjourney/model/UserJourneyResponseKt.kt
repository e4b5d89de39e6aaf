/*
 * Maps user journey responses into bottom sheet models for Tod and ridesharing trips. Required
 * fields are forced non-null and enum names are resolved with valueOf, so a bad entry throws. The
 * list mappers catch each failure, log it through Timber.parser and drop only that entry. Day
 * lists map each day, and inside it each journey, by the same skip-on-failure rule, so one bad
 * journey never removes its whole day.
 */
package com.`is`.android.data.userjourney.model

import com.calberio.log.Timber
import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyRidesharing
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod

/**
 * Throws if id, tripKind, to, order or statusstring is null, or if tripKind or statusstring is not
 * an exact enum constant name; date prefers departure, then arrival, then "".
 */
internal fun UserJourneyResponse.toUserJourneyTod() = UserJourneyTod(
    id = id!!,
    date = departure ?: arrival ?: "",
    departure = departure,
    arrival = arrival,
    earliestDeparture = steps.firstOrNull()?.earliestDeparture ?: "",
    latestDeparture = steps.firstOrNull()?.latestDeparture ?: "",
    earliestArrival = steps.lastOrNull()?.earliestArrival ?: "",
    latestArrival = steps.lastOrNull()?.latestArrival ?: "",
    fromAddress = from.address,
    toAddress = to?.address,
    tripKind = TripKind.valueOf(tripKind!!),
    from = from,
    to = to!!,
    steps = steps,
    order = order!!,
    vehicle = vehicle,
    contactPhone = contactPhone,
    status = TripStatus.valueOf(statusstring!!),
    earlyPickupAvailability = earlyPickupAvailability.toEarlyPickupAvailability(),
)

/**
 * Matching is exact and case-sensitive; null or any other text, such as "available", is logged and
 * falls back to NOT_AVAILABLE.
 */
internal fun String?.toEarlyPickupAvailability(): EarlyPickupAvailability =
    when (this) {
        "NotAvailable" -> EarlyPickupAvailability.NOT_AVAILABLE
        "Available" -> EarlyPickupAvailability.AVAILABLE
        "NotAvailableAnymore" -> EarlyPickupAvailability.NOT_AVAILABLE_ANYMORE
        else -> {
            Timber.d("unknown $this early pickup availability value, defaulting to not available")
            EarlyPickupAvailability.NOT_AVAILABLE
        }
    }

/**
 * Throws if id, tripKind, statusstring, isReady, ridesharingtype or ridesharingad is null, or if
 * tripKind or statusstring is not an exact constant name.
 */
internal fun UserJourneyResponse.toUserJourneyRidesharing() =
    UserJourneyRidesharing(
        id = id!!,
        tripKind = TripKind.valueOf(tripKind!!),
        status = TripStatus.valueOf(statusstring!!),
        isReady = isReady!!,
        requests = requests,
        ridesharingtype = ridesharingtype!!,
        ridesharingad = ridesharingad!!,
    )

// Entries that fail to map are logged and skipped.
internal fun UserJourneysResponse.toUserJourneys() = userjourneys.mapNotNull {
    // Only ridesharing mapping is tried here, so an entry without isReady, ridesharingtype or
    // ridesharingad is logged and left out.
    try {
        it.toUserJourneyRidesharing()
    } catch (e: Exception) {
        Timber.parser(UserJourneyResponse::class.simpleName ?: "Unknown", it, e)
        null
    }
}

/**
 * A day whose day field is null throws inside the inner mapper and is dropped whole, while
 * journeys within a kept day are filtered one by one.
 */
internal fun ActiveWeekResponse.toActiveWeek() = userjourneysDays.mapNotNull {
    try {
        it.toActiveWeek()
    } catch (e: Exception) {
        Timber.parser(UserJourneysDaysResponse::class.simpleName ?: "Unknown", it, e)
        null
    }
}

internal fun UserJourneysDaysResponse.toActiveWeek() =
    ActiveWeek(
        day = day!!,
        userJourneys = userjourneys.mapNotNull {
            // Each journey fails alone: with three journeys and one unknown statusstring, the day
            // keeps two.
            try {
                it.toUserJourneyRidesharing()
            } catch (e: Exception) {
                Timber.parser(UserJourneyResponse::class.simpleName ?: "Unknown", it, e)
                null
            }
        },
    )
