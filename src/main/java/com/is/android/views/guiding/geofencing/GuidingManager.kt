/*
 * Drives a guidance from start to stop. start builds the guiding steps from the journey, selects
 * the first one, registers geofences on all their stops and starts GuidingService; stop undoes
 * each of these. Geofence transitions and step selections move the current step forward, and each
 * selection reschedules the step-ending alarm. The ending notice goes to the screen through a
 * LiveData when the screen is shown, and to a notification otherwise. The step indices are set
 * with value, so these calls belong on the main thread, while the geofence completion posts its
 * error.
 */
package com.`is`.android.views.guiding.geofencing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.calberio.commonservices.OnCompleteListener
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.trip.Journey
import com.calberio.location.geofence.model.Geofence
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.helper.TTSHelper
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.getAllGuidingStops
import com.`is`.android.views.guiding.model.getGuidingSteps
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the guidance in progress, one for the whole app: the journey, the step being guided, the
 * geofences on the journey's stops and the step-ending alerts. The guiding screen, the home
 * ongoing-guidance card and the geofence and alarm receivers all read the same instance.
 */
class GuidingManager(private val mainActivityClass: Class<out Activity>) : KoinComponent {

    /**
     * The geofences could not be registered; [exception] is the failure the location services gave.
     */
    class GeofenceException(val exception: Exception?) : Exception(exception)

    /**
     * Injected through Koin and used for the geofencing helper, the service and the notifications.
     */
    private val context: Context by inject()
    private val ttsHelper: TTSHelper by inject()

    /**
     * The journey being guided. It is set by [start], before [currentStepIndex] gets a value.
     */
    lateinit var journey: Journey
        private set

    /**
     * Reopens the guidance from a notification.
     */
    var deepLink: NavigationDeepLink = NavigationDeepLink()
        private set

    /**
     * Index in [Journey.getSteps] of the step being guided; null while no guidance runs.
     */
    val currentStepIndex = MutableLiveData<Int?>()

    /**
     * Index in the guiding steps ([getGuidingSteps]) of the step being guided.
     */
    val currentGuidingStepIndex = MutableLiveData<Int?>()

    /**
     * Holds Unit when the guiding screen should show the step-ending notice; the screen's view
     * model clears it once the notice has been read.
     */
    val notifyUserStepCloseToFinish = MutableLiveData<Unit?>()
    /**
     * Reset to null on each start; holds a GeofenceException when registering the geofences
     * failed.
     */
    val notifyGeofenceException = MutableLiveData<GeofenceException?>()

    /**
     * The stops watched by a geofence, by request id.
     */
    var geofencesStops: Map<String, Stop> = emptyMap()
        private set

    /**
     * True while the guiding screen is bound to [GuidingService], that is while the user sees it.
     */
    var isGuidingScreenShown = false

    /**
     * Empty before the first start and when the journey yields no guiding steps; selectStep
     * accepts only indices within it.
     */
    private var guidingSteps: List<GuidingStep> = emptyList()
    private var geofencingHelper: GuidingGeofencingHelper? = null
    /**
     * A new helper is built on each access with the current deep link, so notifications carry the
     * journey that was last started.
     */
    private val notifHelper get() = GuidingNotifHelper(context, deepLink, mainActivityClass, ttsHelper)

    /**
     * Depends on the guiding step index alone, so stop ends the guidance by clearing that index.
     */
    val isGuiding: Boolean get() = currentGuidingStepIndex.value != null

    /**
     * Starts guiding [journey] from its first step: its stops are watched and the foreground
     * service runs. The same journey already guided is left as it is.
     */
    fun start(journey: Journey, deepLink: NavigationDeepLink) {
        // Compared by identity, so an equal but distinct journey object restarts the guidance.
        if (isGuiding && this.journey === journey) return
        // Clears the previous guidance's geofences, alarm, notification and service before this
        // one replaces it.
        stop()
        this.journey = journey
        this.deepLink = deepLink
        guidingSteps = journey.getGuidingSteps()
        notifyGeofenceException.value = null
        // A journey with no guiding steps stays set but is not guided: isGuiding remains false,
        // and no geofence or service starts.
        if (guidingSteps.isEmpty()) return

        // Selected before the geofences are added, so that a transition arriving right away finds
        // a current step.
        selectStep(0)
        geofencingHelper = GuidingGeofencingHelper(context).also { helper ->
            geofencesStops = helper.addGeofences(
                guidingSteps.flatMap { it.getAllGuidingStops() }.filterNotNull(),
                object : OnCompleteListener<Void> {
                    override fun onComplete(task: com.calberio.commonservices.Task<Void>) {
                        // The listener may run off the main thread, hence postValue.
                        if (!task.isSuccessful) notifyGeofenceException.postValue(GeofenceException(task.exception))
                    }
                }
            )
        }
        GuidingService.start(context)
    }

    fun stop() {
        // The result of removing the geofences is ignored.
        geofencingHelper?.clear(object : OnCompleteListener<Void> {
            override fun onComplete(task: com.calberio.commonservices.Task<Void>) = Unit
        })
        geofencingHelper = null
        geofencesStops = emptyMap()
        // Checked before the indices are cleared below, because isGuiding reads them; clearing
        // them first would leave the alarm, notification and service in place.
        if (isGuiding) {
            notifHelper.cancelAnyAlarmForStepEndingNotification()
            notifHelper.removeEndingStepNotif()
            GuidingService.stop(context)
        }
        currentGuidingStepIndex.value = null
        currentStepIndex.value = null
    }

    /**
     * Makes the guiding step at [index] the current one; an index outside the steps is ignored.
     */
    fun selectStep(index: Int) {
        // Selecting the current step again is ignored, so its alarm is not rescheduled.
        if (index !in guidingSteps.indices || index == currentGuidingStepIndex.value) return
        currentGuidingStepIndex.value = index
        // Maps the guiding step back to its journey step; for example, a guiding step built from
        // the third journey step gives 2. A step that is not found, or a journey without steps,
        // gives null.
        currentStepIndex.value = journey.steps?.indexOf(guidingSteps[index].step)?.takeIf { it >= 0 }
        scheduleStepEndingAlarm(guidingSteps[index])
    }

    fun shouldNotifyStepEndingInForeground(): Boolean = isGuidingScreenShown

    /**
     * The user is back on the guiding screen: the step-ending notification has done its work.
     */
    fun onMainScreenResumed() {
        if (isGuiding) notifHelper.removeEndingStepNotif()
    }

    fun getForegroundNotification() = notifHelper.getForegroundNotification()

    /**
     * A geofence transition from the location services. Entering a stop ahead makes its step the
     * current one; entering the stop a step ends at tells the user the step is ending and moves on
     * to the next step, if any. Leaving the station of a departure step means the user rides on.
     */
    fun onGeofenceTransition(transition: Int?, requestIds: List<String>) {
        if (!isGuiding) return
        // Ids that are not in geofencesStops are ignored. The current step is read again for each
        // id because an earlier id may have moved it; the return leaves the whole method when no
        // step is current.
        requestIds.filter { geofencesStops.containsKey(it) }.forEach { requestId ->
            val current = currentGuidingStepIndex.value ?: return
            when (transition) {
                Geofence.GEOFENCE_TRANSITION_ENTER -> onStopEntered(current, requestId)
                Geofence.GEOFENCE_TRANSITION_EXIT -> {
                    val step = guidingSteps[current]
                    // Only leaving the departure stop of a departure step moves the guidance on;
                    // other exits and other transition types change nothing.
                    if (step is GuidingStep.PublicTransport.Departure && step.from?.requestId() == requestId) {
                        selectStep(current + 1)
                    }
                }
            }
        }
    }

    private fun onStopEntered(current: Int, requestId: String) {
        // The search starts at the current step, so entering a stop already passed does nothing.
        var reached = (current until guidingSteps.size).firstOrNull { index ->
            guidingSteps[index].getAllGuidingStops().any { it?.requestId() == requestId }
        } ?: return
        // The stop belongs to that step but is not where the step ends, so that step becomes
        // current without any notice.
        if (guidingSteps[reached].to?.requestId() != requestId) {
            selectStep(reached)
            return
        }
        // A departure and its ride end at the same stop
        while (reached + 1 < guidingSteps.size && guidingSteps[reached + 1].to?.requestId() == requestId) reached++
        notifyStepEnding()
        // Example: if step 1 is a departure and step 2 its ride, and both end at stop S, entering
        // S while on step 1 moves reached to 2, notifies once and selects 3. When the last step
        // ends there, the index stays at the last step.
        selectStep(minOf(reached + 1, guidingSteps.lastIndex))
    }

    /**
     * Shown on the guiding screen when the user sees it, else as a notification read aloud.
     */
    fun notifyStepEnding() {
        // Posted, so callers off the main thread can use it too.
        if (shouldNotifyStepEndingInForeground()) notifyUserStepCloseToFinish.postValue(Unit)
        else notifHelper.sendStepEndingAlertNotification()
    }

    /**
     * A ride on public transport may run where no position is known (underground), so its end is
     * also announced on time, [STEP_ENDING_NOTICE_MS] before the planned arrival.
     */
    private fun scheduleStepEndingAlarm(step: GuidingStep) {
        notifHelper.cancelAnyAlarmForStepEndingNotification()
        // Steps other than public transport, and departures, get no alarm.
        if (step !is GuidingStep.PublicTransport || step is GuidingStep.PublicTransport.Departure) return
        val arrival = step.step.arrivalAt.takeIf { it > 0 } ?: return
        val triggerAt = arrival - STEP_ENDING_NOTICE_MS
        // For example, an arrival at 600000 ms gives a trigger at 480000 ms. A trigger time
        // already past schedules nothing, while the cancel above has still removed the previous
        // step's alarm.
        if (triggerAt > System.currentTimeMillis()) notifHelper.setAlarmForStepEndingNotification(triggerAt)
    }

    private fun Stop.requestId() = GuidingGeofencingHelper.getGeofenceRequestId(this)

    companion object {
        // Two minutes in milliseconds, that is 120000.
        const val STEP_ENDING_NOTICE_MS = 2 * 60 * 1000L
    }
}
