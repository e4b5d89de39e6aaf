/*
 * Gson maps a preferences payload into nested nullable data classes, and toTripPlannerModel turns
 * the trip-planner part into the domain TripPlanner. The nullable flags tell an absent key apart
 * from false until that conversion, which replaces the defaults and parses mode names one at a
 * time.
 */
package com.calberio.authentication.webservice.data.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.transport.Modes

data class UserPreferencesResponse(
	@SerializedName("acceptSmokers")
	val acceptSmokers: Boolean ? = null,

	@SerializedName("loyaltyProgram")
	val loyaltyProgram: Boolean ? = null,

	@SerializedName("receiveNewsletter")
	val receiveNewsletter: Boolean ? = null,

	@SerializedName("alerts")
	val alerts: Alert? = null,

	@SerializedName("tripPlanner")
	val tripPlanner: TripPlanner? = null,

	@SerializedName("rideSharing")
	val rideSharing: RideSharing? = null,
){
	data class Alert(
		@SerializedName("elevatorEmail")
		val elevatorEmail: Boolean ? = null,

		@SerializedName("elevatorSms")
		val elevatorSms: Boolean ? = null,

		@SerializedName("infoTrafficEmail")
		val infoTrafficEmail: Boolean ? = null,
	)

	data class RideSharing(
		@SerializedName("smsNotification")
		val smsNotification: Boolean ? = null,

		@SerializedName("emailNotification")
		val emailNotification: Boolean ? = null,

		@SerializedName("letterNotification")
		val letterNotification: Boolean ? = null,
	)

	data class TripPlanner(
		@Expose
		@SerializedName("bikeProfile")
		val bikeProfile: String? = null,

		@Expose
		@SerializedName("walkProfile")
		val walkProfile: String? = null,

		@Expose
		@SerializedName("excludedModes")
		val excludedModes: List<String>  = emptyList(),

		@Expose
		@SerializedName("showAccessibility")
		val showAccessibility: Boolean? = null,

		@Expose
		@SerializedName("wheelchairAccessible")
		val wheelchairAccessible: Boolean? = null,
	)
}

/**
 * Profile.valueOf runs only on a present name, and null flags become false, so a payload without
 * accessibility flags turns both options off.
 */
fun UserPreferencesResponse.TripPlanner.toTripPlannerModel() =
    TripPlanner(
        bikeProfile = bikeProfile?.let { Profile.valueOf(it) } ?: Profile.NORMAL,
        // Unknown modes are logged and skipped
        excludedModes = excludedModes.mapNotNull {
            try {
                Modes.fromEnumNullable(it)
            } catch (e: Exception) {
                // Logs the name String, the raw mode text and the exception, then returns null for
                // mapNotNull to drop; for example, with ["a","b"] where "b" throws, only the mode
                // for "a" is kept.
                Timber.parser(String::class.simpleName ?: "Unknown", it, e)
                null
            }
        },
        showAccessibility = showAccessibility ?: false,
        walkProfile = walkProfile?.let { Profile.valueOf(it) } ?: Profile.NORMAL,
        wheelchairAccessible = wheelchairAccessible ?: false
    )
