/*
 * Reads the current trip planner preferences once, reports them to Mixpanel as user properties
 * through the tag manager, then saves them. The same planner value feeds both steps, and reporting
 * always comes first. Saving switches to the IO dispatcher and goes to the user repository when a
 * user is connected, otherwise back into TripPreferences.
 */
package com.`is`.android.views.settings.journey

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calberio.log.Timber
import com.calberio.mixpanelcollector.tags.MixpanelUserProperties
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.sdk.feature.auth.UserRepository
import com.calberio.sdktagmanager.SDKTagManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class SaveUserPreferencesWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
    // Optional dependency: null when no UserRepository is registered in the root scope
    private val userRepository: UserRepository? by GlobalContext.get().scopeRegistry.rootScope.injectOrNull()
    /**
     * Koin's inject() resolves lazily, so these are looked up on first use inside doWork, not when
     * WorkManager builds the worker.
     */
    private val tokenRepository: TokenRepository by inject()
    private val tripPreferences: TripPreferences by inject()
    private val prefs: SharedPreferences by inject()
    private val tagManager: SDKTagManager by inject()
    private val appNetwork: AppNetworkManager by inject()

    override suspend fun doWork(): Result {

        // Only the first emitted value is used; an empty flow falls back to a default TripPlanner.
        val tripPlanner = tripPreferences.tripPlanner.firstOrNull() ?: TripPlanner()

        updateUserProperties(
            mapOf(
                MixpanelUserProperties.WALK.value to getMixpanelValueFor(tripPlanner.walkProfile.id),
                MixpanelUserProperties.BIKE.value to getMixpanelValueFor(tripPlanner.bikeProfile.id),
                MixpanelUserProperties.PMR.value to tripPlanner.wheelchairAccessible
            ) + getModes(tripPlanner.excludedModes) + getMsp()
        )

        return withContext(Dispatchers.IO) {
            // The remote save returns success; the local path below returns failure after writing,
            // so WorkManager records the run as failed there.
            if (userRepository != null && tokenRepository.hasConnectedUser()) {
                Timber.d("{userRepository} w/ connected user found, preferences will be saved in {userRepository}")
                userRepository!!.updateTripPreferences(tripPlanner)
                return@withContext Result.success()
            } else {
                Timber.d("{userRepository} is null or no user is connected, preferences will be saved in {tripPreferences}")
            }

            tripPreferences.setTripPlanner(tripPlanner)
            Result.failure()
        }
    }

    /**
     * Each network mode becomes a key of its name plus the RI_FILTER suffix, true unless excluded;
     * with BUS excluded, BUS's key maps to false.
     */
    private fun getModes(excludedModes: List<Modes>): Map<String, Any> {
        val networkModes = appNetwork.network.modes.toMutableList()
        // Feeder public transport is never reported, even when the network offers it.
        networkModes.removeAll(listOf(Modes.FEEDERPUBLICTRANSPORT))

        return networkModes.associate { mode ->
            "${mode.name}${MixpanelUserProperties.RI_FILTER.value}" to !excludedModes.contains(mode)
        }
    }

    private fun getMsp(): Map<String, Any> {
        // Exclusions are matched by brand id while keys use brand name; a missing preference
        // becomes an empty set, so every brand reports true.
        val excludedMsp = prefs.getStringSet("pref_excluded_operators", null) ?: mutableSetOf()

        return appNetwork.network.brands.entries.associate { (id, brand) ->
            "${brand.name}${MixpanelUserProperties.RI_FILTER.value}" to !excludedMsp.contains(id)
        }
    }

    /**
     * Null or any id outside 0 to 2 falls back to medium, so 3 yields MEDIUM_SPEED's value.
     */
    private fun getMixpanelValueFor(value: Int?): String {
        return when (value) {
            0 -> MixpanelUserProperties.LOW_SPEED
            1 -> MixpanelUserProperties.MEDIUM_SPEED
            2 -> MixpanelUserProperties.HIGH_SPEED
            else -> MixpanelUserProperties.MEDIUM_SPEED
        }.value
    }

    private fun updateUserProperties(properties: Map<String, Any>) {
        tagManager.updateUserProperties(properties) {
            mixpanel()
        }
    }
}
