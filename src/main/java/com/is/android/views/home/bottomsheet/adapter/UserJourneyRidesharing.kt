/*
 * Holds one ridesharing trip of a user journey, with checks on its status, on the user's role and
 * on its requests.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.`is`.android.data.userjourney.model.TripKind
import com.`is`.android.data.userjourney.model.TripStatus
import com.`is`.android.data.userjourney.model.UserJourneyResponse

data class UserJourneyRidesharing(
    val id: String,
    val tripKind: TripKind,
    val status: TripStatus,
    val isReady: Boolean,
    val requests: List<UserJourneyResponse.Request>,
    val ridesharingtype: String,
    val ridesharingad: UserJourneyResponse.Ridesharingad,
) {
    fun isPlanned() = status == TripStatus.PLANNED

    /**
     * Only the exact string "DRIVER" counts, so any other case or value returns false.
     */
    fun isDriver() = ridesharingtype == "DRIVER"

    /**
     * An empty request list returns true.
     */
    fun requestsHaveOtherUsers(): Boolean =
        requests.all { it.otheruser != null }
}
