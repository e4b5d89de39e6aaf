/*
 * Fetches Firebase Remote Config on a schedule tied to a lifecycle owner and passes the activated
 * config to display use cases. There are three paths: a repeating maintenance check for a
 * MainCalbeRio, a one-shot startup fetch that runs the force-update and onboarding checks, and a
 * repeating ticketing check for a NavigationFragment. All coroutines run in one main-thread scope.
 * Its children are cancelled on ON_STOP, and on ON_START the two loops are restarted from the
 * targets they last served, which needs attachLifecycle to have been called. Each fetch suspends
 * until the Firebase task completes, then runs its callback with "success" or "error".
 */
package com.`is`.android.infrastructure.config

import android.content.SharedPreferences
import android.text.format.DateUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.ncapdevi.fragnav.NavigationFragment

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
class FCMConfig(
    private val displayOnboardingAgainUseCase: DisplayOnboardingAgainUseCase,
    private val displayTicketingOnboardingAgainUseCase: DisplayTicketingOnboardingAgainUseCase,
    private val displayAppForceUpdatePageUseCase: DisplayAppForceUpdatePageUseCase,
    private val displayTicketingForceUpdatePageUseCase: DisplayTicketingForceUpdatePageUseCase,
    private val displayMaintenancePageUseCase: DisplayMaintenancePageUseCase,
    private val sharedPrefs: SharedPreferences,
    private val versionName: String
) : LifecycleObserver {

    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings, and cancelChildren
     * leaves the job itself active so new loops can be launched later.
     */
    private val job: CompletableJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * The loop jobs and their targets are kept so onStart can tell whether a loop had been started
     * and then stopped, and can restart it for the same target.
     */
    private var maintenanceLoop: Job? = null
    private var maintenanceTarget: MainCalbeRio? = null
    private var ticketingLoop: Job? = null
    private var ticketingTarget: NavigationFragment? = null
    /**
     * The loop instance uses a minimum fetch interval of REMOTE_CONFIG_FETCH_DELAY, 900 seconds,
     * the same period the loop waits between fetches.
     */
    private val firebaseRemoteConfig: FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance().also {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(REMOTE_CONFIG_FETCH_DELAY)
                .build()
            it.setConfigSettingsAsync(configSettings)
        }
    private val firebaseRemoteConfigOnce: FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance().also {
            // The preferences and versionName are read once, when the object is built. For
            // example, with FORCE_UPDATE_DISPLAYED true, a stored name of "1.2.0" and a current
            // name of "1.3.0", the interval becomes 0. A missing stored name defaults to
            // versionName, so it compares equal and the interval stays 900.
            val fetchInterval: Long =
                if (sharedPrefs.getBoolean(FORCE_UPDATE_DISPLAYED, false) &&
                    sharedPrefs.getString(FORCE_UPDATE_VERSION_NAME, versionName) != versionName
                ) {
                    /*
                     * Force Update was displayed for another version name:
                     * a fetch interval of 0 makes the config be checked immediately
                     */
                    0L
                } else {
                    REMOTE_CONFIG_FETCH_DELAY
                }
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(fetchInterval)
                .build()
            it.setConfigSettingsAsync(configSettings)
            // Defaults from the XML resource are set only on this instance.
            it.setDefaultsAsync(R.xml.remote_config_defaults)
        }

    fun attachLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onPause() {
        // Cancelling on ON_STOP ends every running fetch loop and any pending one-shot fetch.
        // The scope stays usable, so the loops are started again on ON_START.
        job.cancelChildren()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // isActive == false holds only for a loop that was created and has since ended. A null job
        // gives null, so nothing restarts before the first explicit call.
        maintenanceTarget?.let { if (maintenanceLoop?.isActive == false) fetchRemoteConfigLoop(it) }
        // The ticketing loop is also restarted only while its fragment is still added.
        ticketingTarget?.let { if (ticketingLoop?.isActive == false && it.isAdded) fetchRemoteConfig(it) }
    }

    fun fetchRemoteConfigLoop(mainCalbeRio: MainCalbeRio) {
        Timber.d("Fetching Firebase remote config")
        maintenanceTarget = mainCalbeRio
        // The returned Job is stored so that onStart can inspect it.
        maintenanceLoop = internalFetchRemoteConfig {
            Timber.d("Firebase remote config fetch : $it")

            handleMaintenanceConfig(mainCalbeRio)
        }
    }

    fun fetchRemoteConfigOnce(mainCalbeRio: MainCalbeRio) {
        Timber.d("Fetching firebase remote config at startup, without a loop.")
        // This coroutine is not stored as a loop job, so onStart never repeats it.
        uiScope.launch {
            // Passing true selects firebaseRemoteConfigOnce. The force-update check then runs
            // before the onboarding check, whether or not the fetch succeeded.
            fetchRemoteConfig({
                handleMinAppVersionConfig(mainCalbeRio)
                handleShowOnboardingAgain(mainCalbeRio)
            }, true)
        }
    }

    fun fetchRemoteConfig(navigationFragment: NavigationFragment) {
        Timber.d("Fetching Firebase remote config after navigation on a fragment.")
        // Cancelling the previous ticketing loop before starting a new one leaves only the newest
        // fragment's loop running.
        ticketingLoop?.cancel()
        ticketingTarget = navigationFragment
        ticketingLoop = internalFetchRemoteConfig {
            Timber.d("Firebase remote config fetch : $it")

            handleTicketingMinAppVersionConfig(navigationFragment)
            handleShowTicketingOnboardingAgain(navigationFragment)
        }
    }

    /**
     * Each call starts its own endless loop on the main dispatcher, ended only by cancellation.
     * The delay is the point where cancellation takes effect between fetches.
     */
    private fun internalFetchRemoteConfig(onFetched: (String) -> Unit) = uiScope.launch {
        // With a delay of 900 × 1000 ms, a new fetch starts about 15 minutes after the previous
        // one has completed, not on a fixed clock.
        while (true) {
            fetchRemoteConfig(onFetched)
            delay(REMOTE_CONFIG_FETCH_DELAY * DateUtils.SECOND_IN_MILLIS)
        }
    }

    /**
     * Suspend function that fetches the remote firebase config
     * For more information on Firebase Remote Config :
     * @see [documentation]("https://firebase.google.com/docs/remote-config")
     */
    private suspend fun fetchRemoteConfig(
        onFetched: (String) -> Unit,
        fetchOnce: Boolean = false
    ) = suspendCoroutine<Unit> { continuation ->
        (if (fetchOnce) firebaseRemoteConfigOnce else firebaseRemoteConfig)
            .apply {
                // fetchAndActivate makes fetched values active before the listener runs. On
                // failure the callback still gets "error", and the use cases read whatever values
                // were already active or the defaults.
                fetchAndActivate()
                    .addOnCompleteListener { task ->
                        onFetched.invoke(if (task.isSuccessful) "success" else "error")
                        // suspendCoroutine does not react to cancellation while waiting, so the
                        // listener still runs and resumes the coroutine once. A cancelled loop
                        // stops at its next delay.
                        continuation.resume(Unit)
                    }
            }
    }

    /**
     * Handle the TicketingOnboarding that is shown again
     */
    private fun handleShowTicketingOnboardingAgain(
        navigationFragment: NavigationFragment
    ): Result<DisplayTicketingOnboardingAgainUseCase.ShownStatus> {
        // The returned Result is discarded by the lambda that calls this. The check reads the loop
        // instance, firebaseRemoteConfig, even though the fragment path shares nothing else with
        // it.
        return displayTicketingOnboardingAgainUseCase.invoke(
            firebaseRemoteConfig = firebaseRemoteConfig,
            navigationFragment = navigationFragment
        )
    }

    /**
     * Handle to show the maintenance page or not
     */
    private fun handleMaintenanceConfig(mainCalbeRio: MainCalbeRio): Result<Unit> {
        // Runs on every maintenance loop pass, so the page decision is re-evaluated every 15
        // minutes while the owner is started.
        return displayMaintenancePageUseCase.invoke(
            config = firebaseRemoteConfig,
            context = mainCalbeRio
        )
    }

    /**
     * Handle to show Onboarding that can be reset in the config
     */
    private fun handleShowOnboardingAgain(mainCalbeRio: MainCalbeRio): Result<DisplayOnboardingAgainUseCase.ShownStatus> {
        return displayOnboardingAgainUseCase.invoke(
            config = firebaseRemoteConfig,
            context = mainCalbeRio
        )
    }

    /**
     * Handle to show Force Update displayed page or not
     */
    private fun handleMinAppVersionConfig(mainCalbeRio: MainCalbeRio): Result<Unit> {
        // Called only from the one-shot startup fetch, after fetchAndActivate has completed on the
        // once instance.
        return displayAppForceUpdatePageUseCase.invoke(
            config = firebaseRemoteConfig,
            context = mainCalbeRio
        )
    }

    /**
     * Handle to show Ticketing Force update displayed page or not
     */
    private fun handleTicketingMinAppVersionConfig(navigationFragment: NavigationFragment): Result<Unit> {
        return displayTicketingForceUpdatePageUseCase.invoke(
            config = firebaseRemoteConfig,
            context = navigationFragment
        )
    }

    companion object {

        // region app update
        const val FORCE_UPDATE_ANDROID = "ANDROID_FORCE_UPDATE"
        const val FORCE_UPDATE_ANDROID_MIN_API_VERSION = "ANDROID_FORCE_UPDATE_MIN_API_VERSION"
        // endregion

        // region ticketing update
        const val TICKETING_DIALOG_TAG = "TICKETING_DIALOG_TAG"
        const val TICKETING_MIN_ANDROID_APP_VERSION = "TICKETING_MIN_ANDROID_APP_VERSION"
        const val TICKETING_MIN_ANDROID_APP_VERSION_ENABLED =
            "TICKETING_MIN_ANDROID_APP_VERSION_ENABLED"
        // endregion

        // region onboarding
        const val FORCE_SHOW_ONBOARDING_DATE = "ANDROID_FORCE_SHOW_ONBOARDING_DATE"
        const val FORCE_SHOW_TICKETING_ONBOARDING_DATE =
            "ANDROID_FORCE_SHOW_TICKETING_ONBOARDING_DATE"
        // endregion

        // region maintenance
        const val IS_MAINTENANCE_PAGE_ENABLED = "IS_MAINTENANCE_PAGE_ENABLED"
        const val IS_MAINTENANCE_PAGE_URL = "IS_MAINTENANCE_PAGE_URL"
        // endregion

        const val FORCE_UPDATE_DISPLAYED = "FORCE_UPDATE_DISPLAYED"
        const val FORCE_UPDATE_VERSION_NAME = "FORCE_UPDATE_VERSION_NAME"

        /**
         * 15 × (60000 / 1000) = 900, a value in seconds. It is used directly as the minimum fetch
         * interval and multiplied by 1000 for the loop delay.
         */
        private const val REMOTE_CONFIG_FETCH_DELAY = 15L * (DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS)
        private const val REMOTE_DEBUG_CONFIG_FETCH_DELAY = 20L
    }
}
