/*
 * Exposes the app's alerting subscription operations as static entry points for Java and Kotlin
 * callers, each forwarding to the shared AlertingManager instance. Almost every member first
 * checks AlertingManager.isAlertingEnabled() and, when it is off, returns a neutral value (false,
 * null or an empty list), returns without calling back, or in the delete case reports success.
 * Network operations stay callback based, and two suspend functions wrap them into a Result for
 * coroutine callers. The line add, remove and update operations branch on NetworkIds.isStif():
 * that branch builds schedule lists into request bodies, while the other branch calls the manager
 * with only the line and callbacks.
 */
package com.`is`.android.domain.alerting

import android.content.Context

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.domain.network.NetworkIds

import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AlertingCompat {
    /**
     * Reported to removeSubscriptionForLineId's success callback: Active when the line keeps at
     * least one schedule after an update, None when the whole line subscription was removed.
     */
    enum class LineSubscriptionsStatus {
        Active,
        None
    }

    // shortcut to ease alerting manager instance access
    private val alertingManager
        get() = AlertingManager.getInstance()

    @JvmStatic
    fun hasAlertingOrStifMonitoringEnabled(): Boolean = AlertingManager.isAlertingEnabled()

    @JvmStatic
    fun hasAlertingOrStifMonitoringEnabledForLines(): Boolean = AlertingManager.isLinesAlertingEnabled()

    @JvmStatic
    fun hasTimeSlotAlertingEnabled(): Boolean = AlertingManager.isTimeSlotAlertingEnabled()

    /**
     * Same as the no-argument overload, but the enabled check uses the given context; when
     * alerting is off the manager is never touched and the answer is false.
     */
    @JvmStatic
    fun hasSubscribed(appContext: Context): Boolean = if (AlertingManager.isAlertingEnabled(appContext)) alertingManager.hasSubscribed() else false

    @JvmStatic
    fun hasSubscribed(): Boolean = if (AlertingManager.isAlertingEnabled()) alertingManager.hasSubscribed() else false

    /**
     * Not gated on the alerting flag like the rest; it reads a parameter through the application
     * context.
     */
    @JvmStatic
    fun hasAlertDisruption(): Boolean = Parameters.hasAlertDisruption(ISApp.getAppContext())

    /**
     * Null means either that alerting is disabled or that the manager itself holds no subscriber
     * id.
     */
    @JvmStatic
    fun getSubscriberId(): String? = if (AlertingManager.isAlertingEnabled()) alertingManager.subscriberId else null

    @JvmStatic
    fun hasLineEnabledSubscriptions(): Boolean = if (AlertingManager.isAlertingEnabled()) alertingManager.hasLineEnabledSubscriptions() else false

    @JvmStatic
    fun updateSubscriber(refreshedToken: String) {
        // A refreshed token is dropped silently when alerting is disabled; the manager is called
        // with null for its second argument.
        if (AlertingManager.isAlertingEnabled()) {
            alertingManager.updateSubscriber(refreshedToken, null)
        }
    }

    /**
     * Gets subscriptions, or initializes the subscriber if needed.
     *
     * @param successCallback
     */
    @JvmOverloads
    @JvmStatic
    fun getSubscriptionsOrInitSubscriber(successCallback: (() -> Unit)? = null) {
        // The flag is logged before the check so that calls made while alerting is disabled still
        // leave a trace.
        Timber.d("getSubscriptionsOrInitSubscriber ${AlertingManager.isAlertingEnabled()}")
        // When alerting is disabled, successCallback is never invoked.
        if (AlertingManager.isAlertingEnabled()) {
            alertingManager.getSubscriptionsOrAddSubscriber(successCallback)
        }
    }

    /**
     * Bridges the callback overload below into a coroutine; a null exception from the failure
     * callback is replaced by a bare Exception so Result.error always carries one. Because that
     * overload reports success when alerting is off or nobody is subscribed, those cases resume
     * with success.
     */
    suspend fun deleteSubscriber(): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            deleteSubscriber({ continuation.resume(Result.success(Unit), null) }) { continuation.resume(Result.error(it ?: Exception()), null) }
        }

    /**
     * Resumes with the response body on success, or with the failure's exception, or a bare
     * Exception if it was null.
     */
    suspend fun getSubscriptions(): Result<AlertingSubscriberResponse> =
        suspendCancellableCoroutine { continuation ->
            fetchSubscriptions({ continuation.resume(Result.success(it), null) }) { continuation.resume(Result.error(it ?: Exception()), null) }
        }

    /**
     * Deleting is treated as already done when alerting is off or there is no subscriber, so the
     * success callback fires at once without a request.
     */
    @JvmOverloads
    @JvmStatic
    fun deleteSubscriber(successCallback: (() -> Unit)? = null, failureCallback: ((e: Exception?) -> Unit)? = null) {
        if (AlertingManager.isAlertingEnabled()) {
            if (!alertingManager.hasSubscribed()) {
                successCallback?.invoke()
            } else {
                alertingManager.deleteSubscriber(successCallback, failureCallback)
            }
        } else {
            successCallback?.invoke()
        }
    }

    @JvmOverloads
    @JvmStatic
    fun fetchSubscriptions(
        successCallback: ((subscriberResponse: AlertingSubscriberResponse) -> Unit)? = null,
        failureCallback: ((e: Exception?) -> Unit)? = null,
    ) {
        if (AlertingManager.isAlertingEnabled()) {
            // Converts the Retrofit callback into the two optional callbacks used throughout this
            // object.
            alertingManager.getSubscriptions(object : Callback<AlertingSubscriberResponse> {
                override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                    // A 2xx response with a body goes to success; a 2xx response with no body
                    // becomes NoDataException; a non-2xx response becomes an Exception holding the
                    // HTTP message.
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            successCallback?.invoke(body)
                        } else {
                            failureCallback?.invoke(NoDataException())
                        }
                    } else {
                        failureCallback?.invoke(Exception(response.message()))
                    }
                }

                override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                    // Only the throwable's message is kept; the original throwable is not attached
                    // as the cause.
                    failureCallback?.invoke(Exception(t.message))
                }
            })
        }
    }

    @JvmStatic
    fun getCachedSubscriptionsLines(): List<Line> =
        if (AlertingManager.isAlertingEnabled()) {
            // Returns whatever list the manager currently holds; no request is made from here.
            alertingManager.getSubscriptionsLines()
        } else {
            emptyList()
        }

    @JvmStatic
    fun getCachedSubscriptionsLineSchedules(): List<AlertingLineSchedules> =
        if (AlertingManager.isAlertingEnabled()) {
            alertingManager.getSubscriptionsLineSchedules()
        } else {
            emptyList()
        }

    @JvmStatic
    fun getCachedSubscriptionsSchedulesForLine(id: String): AlertingLineSchedules? =
        if (AlertingManager.isAlertingEnabled()) {
            // Null both when alerting is off and when the manager has no schedules for this line
            // id.
            alertingManager.getSubscriptionsSchedulesForLine(id)
        } else {
            null
        }

    @JvmStatic
    fun isLineSubscribedForAlerting(lineId: String): Boolean =
        if (AlertingManager.isAlertingEnabled()) {
            alertingManager.isLineSubscribedForAlerting(lineId)
        } else {
            false
        }

    /**
     *
     * @param lineId
     * @param schedule : if schedule is not null and it is not the only remaining schedule, only remove this schedule
     * @param successCallback
     * @param failureCallback
     */
    @JvmOverloads
    @JvmStatic
    fun removeSubscriptionForLineId(
        lineId: String,
        schedule: AlertingSchedule? = null,
        successCallback: ((LineSubscriptionsStatus?) -> Unit)? = null,
        failureCallback: ((Exception?) -> Unit)? = null,
    ) {
        // Returns without invoking either callback when alerting is disabled.
        if (!AlertingManager.isAlertingEnabled()) {
            return
        }

        if (NetworkIds.isStif()) {
            val subscription = alertingManager.getSubscriptionsSchedulesForLine(lineId)
            // A fresh mutable list, so removing the schedule below does not modify the manager's
            // own list.
            val currentSchedules = subscription?.schedules?.toMutableList()

            // if can delete a schedule and is not the last one
            if (schedule != null && (currentSchedules?.size ?: 0) > 1) {
                // Matches on start and end time only, so every schedule with the same window is
                // removed. Example: schedules 07-09, 12-14 and 17-19 with schedule 12-14 leave
                // 07-09 and 17-19, and the callback reports Active; with a single schedule, or a
                // null schedule, the else branch deletes the line and reports None.
                currentSchedules?.removeAll { it.startTime == schedule.startTime && it.endTime == schedule.endTime }

                // The update is sent even when no schedule matched, in which case the list goes
                // back unchanged and the status is still Active.
                alertingManager.updateSubscriptionsForLine(
                    lineId = lineId,
                    requestBody = AlertingRequestBodySubscription(schedules = currentSchedules),
                    successCallback = { successCallback?.invoke(LineSubscriptionsStatus.Active) },
                    failureCallback = failureCallback,
                )
            } else {
                // delete line from alerting (will delete all related schedules)
                alertingManager.removeSubscriptionsForLineId(
                    lineId = lineId,
                    successCallback = { successCallback?.invoke(LineSubscriptionsStatus.None) },
                    failureCallback = failureCallback,
                )
            }
        } else {
            // Outside STIF the whole line is removed and any given schedule is ignored.
            alertingManager.removeSubscriptionsForLineId(
                lineId = lineId,
                successCallback = { successCallback?.invoke(LineSubscriptionsStatus.None) },
                failureCallback = failureCallback,
            )
        }
    }

    /**
     * For STIF, the given schedule is used, or default morning and afternoon schedules if none is given.
     * If the line already has schedules and addSubscriptionOnly is false, the given schedule is added to them
     * by updating the existing subscription.
     * @param line
     * @param schedule
     * @param addSubscriptionOnly
     * @param successCallback
     * @param failureCallback
     */
    @JvmOverloads
    @JvmStatic
    fun addSubscriptionForLine(
        line: Line,
        schedule: AlertingSchedule? = null,
        addSubscriptionOnly: Boolean = false,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception?) -> Unit)? = null,
    ) {
        if (!AlertingManager.isAlertingEnabled()) {
            return
        }

        if (NetworkIds.isStif()) {
            // The existing schedules decide whether the line is updated in place or added.
            val subscription = alertingManager.getSubscriptionsSchedulesForLine(line.id)
            val currentSchedules = subscription?.schedules

            // if already subscribed for this line, update it with the given schedule added to the current ones
            if (!currentSchedules.isNullOrEmpty() && !addSubscriptionOnly) {
                // The new schedule is placed ahead of the existing ones, with no duplicate
                // filtering. If schedule is null, the request body passed to the manager is null.
                alertingManager.updateSubscriptionsForLine(
                    lineId = line.id,
                    requestBody = schedule?.let { AlertingRequestBodySubscription(schedules = listOf(it) + currentSchedules) },
                    successCallback = successCallback,
                    failureCallback = failureCallback
                )
            } else {
                // Reached when the line has no schedules or addSubscriptionOnly is true. A given
                // schedule is sent alone; with no schedule the default morning and afternoon pair
                // is sent.
                val newSchedules = schedule?.let { listOf(it) } ?: run {
                    listOf(AlertingSchedule().apply { setDefaultValuesMorning() }, AlertingSchedule().apply { setDefaultValuesAfternoon() })
                }
                alertingManager.addSubscriptionsForLine(
                    line = line,
                    requestBody = AlertingRequestBodySubscription(schedules = newSchedules),
                    successCallback = successCallback,
                    failureCallback = failureCallback
                )
            }
        } else {
            // Outside STIF no body is built, so schedule and addSubscriptionOnly have no effect.
            alertingManager.addSubscriptionsForLine(
                line = line,
                successCallback = successCallback,
                failureCallback = failureCallback,
            )
        }
    }

    /**
     * Update a line subscription
     * @param line
     * @param schedules only sent for STIF, as subscription body when not null
     * @param successCallback
     * @param failureCallback
     */
    @JvmOverloads
    @JvmStatic
    fun updateSubscriptionForLine(
        line: Line,
        schedules: List<AlertingSchedule>? = null,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception?) -> Unit)? = null,
    ) {

        if (!AlertingManager.isAlertingEnabled()) {
            return
        }

        if (NetworkIds.isStif()) {
            // A null schedules list gives a null request body; a non-null list is sent as is and
            // replaces nothing locally.
            alertingManager.updateSubscriptionsForLine(
                lineId = line.id,
                requestBody = schedules?.let { AlertingRequestBodySubscription(schedules = it) },
                successCallback = successCallback,
                failureCallback = failureCallback
            )

        } else {
            alertingManager.updateSubscriptionsForLine(
                lineId = line.id,
                successCallback = successCallback,
                failureCallback = failureCallback
            )
        }
    }

    @JvmOverloads
    @JvmStatic
    fun toggleLinesSubscriptionsStatus(
        enabled: Boolean,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception?) -> Unit)? = null,
    ) {
        if (!AlertingManager.isAlertingEnabled()) {
            return
        }

        // Applies one status to every line subscription: enabled maps to ENABLED and disabled to
        // DISABLED.
        alertingManager.toggleLinesSubscriptionsStatus(
            status = if (enabled) {
                AlertingSubscription.Status.ENABLED
            } else {
                AlertingSubscription.Status.DISABLED
            },
            successCallback = successCallback,
            failureCallback = failureCallback
        )
    }

    @JvmOverloads
    @JvmStatic
    fun toggleLineSubscriptionsStatus(
        lineId: String,
        enabled: Boolean,
        schedules: List<AlertingSchedule>? = null,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception?) -> Unit)? = null,
    ) {
        if (!AlertingManager.isAlertingEnabled()) {
            return
        }

        // Toggles a single line through the same manager call, using a body with one LINE
        // subscription. Enabling or disabling is carried by action, while status is always sent as
        // ENABLED; schedules are passed through and may be null.
        alertingManager.toggleLinesSubscriptionsStatus(
            requestBody = AlertingRequestBody(
                subscriptions = listOf(
                    AlertingRequestBodySubscription(
                        id = lineId,
                        action = if (enabled) {
                            AlertingSubscription.Action.ENABLE
                        } else {
                            AlertingSubscription.Action.DISABLE
                        },
                        type = AlertingSubscription.Type.LINE,
                        status = AlertingSubscription.Status.ENABLED,
                        schedules = schedules
                    )
                )
            ),
            successCallback = successCallback,
            failureCallback = failureCallback
        )
    }
}
