/*
 * Supplies the authenticated user on demand by reading the user UserManager currently holds and
 * mapping it into the shared UserInfo.Default model. Trip planner preferences are rebuilt along
 * the way, and transit pass ids are collected. When the manager has no user, the result is an
 * Error saying the user is not logged in, so callers branch on Result rather than on null.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase
import com.calberio.model.authentication.data.user.TransitPassesItinerary
import com.calberio.model.authentication.data.user.UserAdress
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.authentication.data.user.UserPreferences
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.`is`.android.domain.user.datasource.UserManager

class GetUserLoggedUseCase(private val userManager: UserManager): GetAuthenticatedUserUseCase {

    override suspend operator fun invoke(): Result<UserInfo.Default> =
        userManager.getUser()
            ?.let {
                // Profiles are matched by enum name, so a stored bike or walk profile name with no
                // Profile constant makes valueOf throw IllegalArgumentException out of invoke;
                // absent preferences yield a default TripPlanner.
                val tripPlanner = it.preferences?.tripPlanner?.let { tripPlanner ->

                    TripPlanner(
                        bikeProfile = Profile.valueOf(tripPlanner.bikeProfile.name),
                        walkProfile = Profile.valueOf(tripPlanner.walkProfile.name),
                        showAccessibility = tripPlanner.showAccessibility,
                        excludedModes = tripPlanner.excludedModes,
                        wheelchairAccessible = tripPlanner.wheelchairAccessible
                    )
                } ?: TripPlanner()

                // Nullable text fields are passed through as they are and the seventh argument is
                // null, unlike in GetUserUseCase, which uses empty strings and the birthdate; a
                // null pass list becomes an empty set.
                Result.Success(
                    UserInfo.Default(
                        it.id,
                        it.lastname,
                        it.firstname,
                        it.email,
                        it.phone,
                        it.imageUrl,
                        null,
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
                )
            }
            ?: Result.Error(Exception("User not logged"))
}
