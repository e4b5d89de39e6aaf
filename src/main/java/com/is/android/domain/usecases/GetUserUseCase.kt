/*
 * Turns UserManager's user flow into a flow of UserInfo.Default, converting each emitted user with
 * much the same field mapping as GetUserLoggedUseCase. Trip planner preferences are rebuilt from
 * enum names, address fields are copied into a UserAdress, and transit pass ids are collected into
 * a set. The mapping runs again for every emission each collector receives.
 */
package com.`is`.android.domain.usecases

import com.calberio.model.authentication.data.user.TransitPassesItinerary
import com.calberio.model.authentication.data.user.UserAdress
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.authentication.data.user.UserPreferences
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.`is`.android.domain.user.datasource.UserManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import com.calberio.feature.interop.auth.GetUserUseCase as FeatureGetUserUseCase

class GetUserUseCase(private val userManager: UserManager) : FeatureGetUserUseCase {
    /**
     * Emits the user each time the manager's flow gives one; while nobody is logged in, nothing is
     * emitted.
     */
    override operator fun invoke(): Flow<UserInfo.Default> = userManager.userFlow
        .map { user ->
            user?.let {
                // As in GetUserLoggedUseCase, valueOf throws IllegalArgumentException when a
                // stored profile name has no Profile constant, and that exception ends the flow
                // for the collector; absent preferences give a default TripPlanner.
                val tripPlanner = it.preferences?.tripPlanner?.let { tripPlanner ->

                    TripPlanner(
                        bikeProfile = Profile.valueOf(tripPlanner.bikeProfile.name),
                        walkProfile = Profile.valueOf(tripPlanner.walkProfile.name),
                        showAccessibility = tripPlanner.showAccessibility,
                        excludedModes = tripPlanner.excludedModes,
                        wheelchairAccessible = tripPlanner.wheelchairAccessible
                    )
                } ?: TripPlanner()

                // Null last name, first name, email, phone and image URL are replaced by empty
                // strings and the birthdate is carried over. For the same user, this output can
                // therefore differ from GetUserLoggedUseCase's, which keeps the nulls and passes
                // no birthdate.
                UserInfo.Default(
                    it.id,
                    it.lastname.orEmpty(),
                    it.firstname.orEmpty(),
                    it.email.orEmpty(),
                    it.phone.orEmpty(),
                    it.imageUrl.orEmpty(),
                    it.birthdate,
                    UserAdress(
                        address = it.address,
                        detail = it.addressDetail,
                        postalCode = it.postalcode,
                        city = it.city,
                        country = it.country
                    ),
                    UserPreferences(tripPlanner = tripPlanner),
                    it.transitPassesItineraries.orEmpty().map { pass -> TransitPassesItinerary(pass.id) }.toSet()
                )
            }
        }
        .filterNotNull()
}
