/*
 * Holds the main activity's start sequence and the one-shot events the activity reacts to. The
 * activity calls startFlow on a fresh start, and the view model answers with deviceNotAllowed or
 * with the ordered screens in startFlow. When markStartFlowAsDone is called, it clears the
 * first-launch flag, schedules the daily workers, runs the background checks and emits
 * startFlowDone, and later layoutsChanged when server data moved. disruptionsNotification streams
 * the badge state from the updater's flow.
 */
package com.`is`.android.views

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.calberio.feature.interop.instantbase.notifcations.NotificationCountUpdater
import com.calberio.feature.interop.maaspro.CheckRealmSettingsFreshnessUseCase
import com.calberio.log.Timber
import com.calberio.menu.menu.domain.GetMenuUseCase
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.ISApp
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.layout.CheckLayoutFreshnessUseCase
import com.`is`.android.infrastructure.fcm.UpdatePushTokenUseCase
import com.`is`.android.infrastructure.location.FusedLocationClient
import com.`is`.android.views.disruptions.DisruptionAutocleanWorker
import com.`is`.android.views.favorites.ClearFavoritesAndMigrateLines
import com.`is`.android.views.start.StartFlowHelper
import com.ncapdevi.fragnav.NotificationState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * The main activity's state: the start flow (the screens shown once before the app, in order),
 * what runs once it is done (workers, push token, migrations, layout and realm freshness), and the
 * disruptions badge of the bottom bar.
 */
@Suppress("LongParameterList")
class MainActivityViewModel(
    res: Resources,
    private val startFlowDelegate: StartFlowDelegate,
    resourcesDelegate: ResourcesDelegate,
    private val workManager: WorkManager,
    val sdkTagManager: SDKTagManager,
    notificationCountUpdater: NotificationCountUpdater,
    getMenuUseCase: GetMenuUseCase,
    private val updatePushTokenUseCase: UpdatePushTokenUseCase,
    private val clearFavoritesAndMigrateLines: ClearFavoritesAndMigrateLines,
    private val checkLayoutFreshnessUseCase: CheckLayoutFreshnessUseCase,
    private val checkRealmSettingsFreshnessUseCase: CheckRealmSettingsFreshnessUseCase?,
    private val locationClient: FusedLocationClient,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    /**
     * Private mutable LiveData behind a read-only getter: only this view model emits, and the
     * activity only observes.
     */
    private val _deviceNotAllowed = MutableLiveData<Event<Unit>>()
    /** The device may not run the app: the activity tells so and finishes. */
    val deviceNotAllowed: LiveData<Event<Unit>> get() = _deviceNotAllowed

    private val _startFlow = MutableLiveData<Event<List<Fragment>>>()
    /** The start flow's screens, first shown first; the last one marks the flow done. */
    val startFlow: LiveData<Event<List<Fragment>>> get() = _startFlow

    private val _startFlowDone = MutableLiveData<Event<Unit>>()
    /**
     * Emitted on each markStartFlowAsDone call; the activity runs its post-start work on it.
     */
    val startFlowDone: LiveData<Event<Unit>> get() = _startFlowDone

    private val _layoutsChanged = MutableLiveData<Event<Unit>>()
    /** The server's layouts or the realm settings changed since they were loaded: the app restarts. */
    val layoutsChanged: LiveData<Event<Unit>> get() = _layoutsChanged

    /** Disruptions on the favourite lines, shown as a badge on the disruptions tab. */
    val disruptionsNotification: LiveData<NotificationState> = notificationCountUpdater().asLiveData()

    /**
     * Runs the start flow's steps in order: default preferences, device check, login when it is
     * mandatory, tracker consent, MaaS Pro configuration and company code, onboarding; each step
     * that applies gives a screen, and the flow always ends with the screen that marks it done.
     */
    fun startFlow() {
        // Runs before the device check, so the defaults are in place even when the device is then
        // refused.
        startFlowDelegate.initializeDefaultPreferences()
        if (!startFlowDelegate.isDeviceAllowed()) {
            _deviceNotAllowed.value = Event(Unit)
            // Returns before any screen is built, so no startFlow value is emitted for a refused
            // device.
            return
        }
        // The steps run inside the coroutine, one after another in argument order.
        viewModelScope.launch {
            // listOfNotNull drops every step that returns null, so the list keeps the order above
            // with only the steps that apply, and markStartFlowDone's screen stays last.
            val screens = listOfNotNull(
                startFlowDelegate.tryShowingAuthenticationScreen(),
                startFlowDelegate.tryShowingTrackerAcceptanceScreen(),
                startFlowDelegate.tryShowingConfiguration(),
                startFlowDelegate.tryShowingMaasProCode(),
                startFlowDelegate.tryShowingOnBoarding(),
                startFlowDelegate.markStartFlowDone(),
            )
            // viewModelScope runs on the main thread, so value can be set directly.
            _startFlow.value = Event(screens)
        }
    }

    /**
     * Called when the last screen of the start flow goes: the first launch is over, the background
     * work is scheduled and the checks that need a started app run.
     */
    fun markStartFlowAsDone() {
        // apply writes asynchronously, without blocking the main thread.
        sharedPreferences.edit().putBoolean(StartFlowHelper.FIRST_LAUNCH_PREF, false).apply()
        // KEEP in scheduleWorkers makes repeating this on every finished flow harmless.
        scheduleWorkers()
        locationClient.getLastKnownLocation()
        // the device's subscriber of the line alerts, which the alert subscriptions go to
        AlertingCompat.getSubscriptionsOrInitSubscriber()
        viewModelScope.launch {
            // Each step has its own runCatching: a failed token update is logged and the migration
            // and freshness checks still run.
            runCatching { updatePushTokenUseCase(ISApp.appContext, null) }.onFailure { Timber.w(it) }
            runCatching { clearFavoritesAndMigrateLines() }.onFailure { Timber.w(it) }
            // Both checks run in turn, and either one needing a reload emits a single
            // layoutsChanged.
            val layoutsChanged = checkLayoutFreshnessUseCase() == CheckLayoutFreshnessUseCase.State.NeedsReload
            // Without the realm use case the safe call gives null, which is not NeedsReload, so
            // only the layouts decide.
            val realmChanged = checkRealmSettingsFreshnessUseCase?.invoke() == CheckRealmSettingsFreshnessUseCase.State.NeedsReload
            if (layoutsChanged || realmChanged) {
                _layoutsChanged.value = Event(Unit)
            }
        }
        // Emitted without waiting for the coroutine above, so the activity's post-start work does
        // not wait for the network checks.
        _startFlowDone.value = Event(Unit)
    }

    /** Favourites and searches are checked against the server, and old disruptions dropped, once a day. */
    private fun scheduleWorkers() {
        // Unique by name with KEEP: an already scheduled worker keeps its period and is not reset
        // by this call.
        workManager.enqueueUniquePeriodicWork(
            CHECK_DATA_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(CheckDataWorker::class.java, 1L, TimeUnit.DAYS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build(),
        )
        workManager.enqueueUniquePeriodicWork(
            DisruptionAutocleanWorker.Tag,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(DisruptionAutocleanWorker::class.java, 1L, TimeUnit.DAYS).build(),
        )
    }

    companion object {
        /**
         * The unique work name: renaming it schedules a second copy while the old one stays under
         * the old name.
         */
        const val CHECK_DATA_WORK = "check-data"
    }
}
