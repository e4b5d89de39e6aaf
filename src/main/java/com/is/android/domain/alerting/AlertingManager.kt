/*
 * Keeps one app-wide alerting state for the configured network: the subscriber id, cached in
 * default shared preferences, and the subscription list last returned by the remote alerting
 * service. The add, update, remove and sub-network calls each send an update request for the
 * cached subscriber id. On success they replace the whole local subscription list with the
 * server's list before calling the success callback. A 404 on these calls goes to
 * updateSubscriberIfNeeded, which starts an IO coroutine; deleteSubscriber instead drops the
 * cached id. The subscriber id is read at construction and read again from preferences whenever it
 * is empty.
 */
package com.`is`.android.domain.alerting

import android.content.Context
import androidx.preference.PreferenceManager
import com.calberio.feature.interop.airship.Airship
import com.calberio.feature.interop.instantbase.alerting.AlertingManagerInterop
import com.calberio.instantbase.model.SubNetwork
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber
import com.calberio.messaging.Messaging
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.data.remote.InstantService
import com.`is`.android.domain.network.NetworkIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.suspendCoroutine

/**
 * AlertingManager[networkId] is in charge of managing end to end alerts with the backend v3
 * It hold single user [AlertingSubscription]s for a defined [networkId]
 * These [AlertingSubscription]s are checked for the given network in [getSubscriptions]
 *
 * @param networkId the network id associated to this alerting manager instance
 * @param subscriptions the current list of alerting subscriptions for that network
 * @param subscriberId the current subscriber id of the user (null if not yet known by the backend or cache)
 */

class AlertingManager private constructor(
    private val networkId: Int,
    internal val subscriptions: MutableList<AlertingSubscription> = mutableListOf(),
    subscriberId: String? = null
) : AlertingManagerInterop {

    /**
     * Nullable dependency resolved lazily from the Koin root scope on first access; while it is
     * null, getExternalLibsId sends no AIRSHIP entry.
     */
    private val airship: Airship? by lazy(
        KoinPlatformTools.defaultLazyMode(),
        AlertingManagerSpecialInlinedInjectOrNullDefaultClosure(KoinJavaComponent.getKoin().scopeRegistry.rootScope, null, null)
    )
    /**
     * Resolved lazily from the Koin root scope on first use; getFirebaseToken reads the device
     * token through it.
     */
    internal val messaging: Messaging by lazy(
        KoinPlatformTools.defaultLazyMode(),
        AlertingManagerSpecialInlinedInjectDefaultClosure(KoinJavaComponent.getKoin().scopeRegistry.rootScope, null, null)
    )

    // companion object holds the singleton instance and is used for its synchronization
    companion object {
        // Key under which the Airship channel id is put in the media ids map sent with subscriber
        // requests.
        private const val AIRSHIP_KEY = "AIRSHIP"
        // Preference key for the traffic monitoring subscriber id, which
        // getMonitoringSubscriberIdFromCache reads only when NetworkIds.isStif() is true.
        private const val TRAFFIC_MONITORING_NOTIF_SUBSCRIBER_EXT_CODE_PREF =
            "traffic_monitoring_notif_subscriber_ext_code_pref"
        const val SUBSCRIBER_NOT_FOUND_CODE = "404 Subscriber not found"

        fun isAlertingEnabled(appContext: Context) = Parameters.hasAlerting(appContext)
        fun isAlertingEnabled() = isAlertingEnabled(ISApp.appContext)
        fun isTimeSlotAlertingEnabled() = Parameters.hasTimeSlotAlerting(ISApp.appContext)
        // Checks the same Parameters.hasAlerting flag as isAlertingEnabled, so the two always
        // return the same value.
        fun isLinesAlertingEnabled() = Parameters.hasAlerting(ISApp.appContext)

        // Volatile so that the unlocked first read in getInstance sees an instance fully published
        // by another thread.
        @Volatile
        private var instance: AlertingManager? = null

        // Double-checked locking: the instance is re-checked inside the lock so that two racing
        // threads create only one manager. The network id is read once here, and this instance
        // keeps it for its whole life.
        fun getInstance(): AlertingManager {
            return instance ?: synchronized(this) {
                instance ?: AlertingManager(Parameters.getNetwork(ISApp.appContext))
                    .also { instance = it }
            }
        }
    }

    /**
     * Fetched from Contents on every access rather than stored in a field.
     */
    private val instantServicev3: InstantService
        get() = Contents.get().instantServicev3

    /**
     * Writable only inside the module; the init block may replace the constructor value right
     * away.
     */
    var subscriberId: String? = subscriberId
        internal set

    init {
        // A non-empty constructor id is kept; a null or empty one is replaced by the id saved in
        // preferences, or null if none is saved.
        this.subscriberId = loadSubscriberIdFromCache()
    }

    /**
     * An empty string counts as not subscribed, exactly like null.
     */
    fun hasSubscribed() = !subscriberId.isNullOrEmpty()

    /**
     * Empty subscriptions does not mean that user hasn't subscribed
     * They could be not added to server yet.
     *
     */
    fun hasLineEnabledSubscriptions() = subscriptions.any { it.type == AlertingSubscription.Type.LINE && it.status == AlertingSubscription.Status.ENABLED }

    /**
     * Runs on a new IO-dispatcher scope. If the token is null, only a warning is logged and block
     * never runs, so whoever waits on block gets no result.
     */
    private fun getFirebaseToken(block: (String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            messaging.getToken()?.let(block) ?: Timber.w(NullPointerException("Failed to get token"))
        }
    }



    /**
     * Suspendable version of [getSubscriptionsOrAddSubscriber]
     *
     */
    suspend fun getSubscriptionsOrAddSubscriber(): Unit = suspendCoroutine { cont ->
        getSubscriptionsOrAddSubscriber(
            successCallback = AlertingManagerGetSubscriptionsOrAddSubscriberClosure2x1(cont),
            failureCallback = AlertingManagerGetSubscriptionsOrAddSubscriberClosure2x2(cont)
        )
    }

    /**
     * Suspends until the continuation handed to the IO coroutine is resumed; the returned string
     * is whatever that coroutine resumes it with.
     */
    override suspend fun createSubscriber(): String {
       return suspendCoroutine { continuation ->
           CoroutineScope(Dispatchers.IO).launch(block = AlertingManagerClosure(this, this, continuation))
       }
    }

    /**
     * Get local traffic monitoring notification subscriber id
     */
    internal fun getMonitoringSubscriberIdFromCache(): String? {
        Timber.d("getMonitoringSubscriberIdFromCache")
        // On any other network, null is returned without reading preferences.
        return if (NetworkIds.isStif()) {
            PreferenceManager.getDefaultSharedPreferences(ISApp.appContext)
                .getString(TRAFFIC_MONITORING_NOTIF_SUBSCRIBER_EXT_CODE_PREF, null)
        } else {
            null
        }
    }

    /**
     * Delete local traffic monitoring notification subscriber id
     */
    internal fun deleteLocalMonitoringSubscriberId() {
        // commit() writes synchronously on the calling thread, so the key is gone from storage
        // when this returns.
        PreferenceManager.getDefaultSharedPreferences(ISApp.appContext)
            .edit()
            .remove(TRAFFIC_MONITORING_NOTIF_SUBSCRIBER_EXT_CODE_PREF)
            .commit()
    }


    /**
     * The result holds at most one entry, the channel id under AIRSHIP_KEY, and is empty when the
     * dependency or its channel id is null.
     */
    private fun getExternalLibsId(): Map<String, String> {
        val ids = mutableMapOf<String, String>()
        airship?.channelId?.let { ids[AIRSHIP_KEY] = it }
        return ids
    }

    fun updateSubscriber(deviceToken: String,
                         customSubscriberId: String? = null,
                         callback: Callback<AlertingSubscriberResponse>? = null) {
        // Puts the device token and external ids in the media of the cached subscriber. The
        // response goes to a callback object that is given the caller's callback, this manager and
        // the token.
        instantServicev3.updateAlertingSubscriber(networkId,
                loadSubscriberIdFromCache(),
                AlertingRequestBody(AlertingMedia(id = deviceToken, ids = getExternalLibsId())))
                .enqueue(AlertingManagerUpdateSubscriberClosure(callback, this, deviceToken))
    }

    fun deleteSubscriber(successCallback: (() -> Unit)? = null,
                         failureCallback: ((Exception) -> Unit)? = null) {
        // Deletes the cached subscriber on the server; the request body carries neither media nor
        // subscriptions.
        instantServicev3.deleteAlertingSubscriber(networkId,
                loadSubscriberIdFromCache(),
                AlertingRequestBody()).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    // The cached id is cleared only on success or on a 404; any other error status
                    // keeps it for a later retry.
                    deleteLocalSubscriberId()
                    successCallback?.invoke()
                } else {
                    // If the server display a 404 error, the cached subscriber id is no longer usable
                    if (response.code() == 404) {
                        deleteLocalSubscriberId()
                    }
                    failureCallback?.invoke(Exception(response.message()))
                }
            }

            // A transport failure never touches the cached id; only the failure callback runs.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                Timber.w(t)
                failureCallback?.invoke(Exception(t.message))
            }
        })
    }

    /**
     * Subscriptions without a line, such as sub-network ones, are left out.
     */
    fun getSubscriptionsLines(): List<Line> = subscriptions.mapNotNull { it.line }

    /**
     * Subscriptions without schedules are skipped. Those that have schedules but no line get a
     * placeholder Line whose id is the subscription id; for example, {id "A", line null, schedules
     * [s]} yields AlertingLineSchedules(Line(id="A"), [s]).
     */
    fun getSubscriptionsLineSchedules(): List<AlertingLineSchedules> = subscriptions.mapNotNull { subscription ->
        val line = subscription.line
        val schedules = subscription.schedules
        when {
            schedules == null -> null
            line == null -> AlertingLineSchedules(Line().apply { id = subscription.id }, schedules)
            else -> AlertingLineSchedules(line, schedules)
        }
    }



    /**
     * Matches on the subscription id, not the line id. Returns null when no subscription matches
     * or the match has no line, and a missing schedule list becomes an empty list.
     */
    fun getSubscriptionsSchedulesForLine(id: String) = subscriptions.firstOrNull { it.id == id }?.let { subscription ->
        subscription.line?.let { line ->
            AlertingLineSchedules(line, subscription.schedules ?: emptyList())
        }
    }

    /**
     * Matches on the line id; a subscription of any status counts.
     */
    fun isLineSubscribedForAlerting(lineId: String) = subscriptions.any { it.line?.id == lineId }

    fun removeSubscriptionsForLineId(lineId: String, successCallback: (() -> Unit)? = null, failureCallback: ((Exception) -> Unit)? = null) {
        // Subscriptions without a line or line id fail the match through the ?: false fallback.
        val lineSubs = subscriptions.filter { it.line?.id?.equals(lineId) ?: false }
        if (lineSubs.isEmpty()) {
            // Nothing to delete, so no request is sent and success is reported at once.
            successCallback?.invoke()
        } else {
            // One DELETE entry is built per matching subscription; for example, two matches
            // produce a single request with two entries.
            val subscriptionsRequestBody = lineSubs.map {
                AlertingRequestBodySubscription(id = it.id, action = AlertingSubscription.Action.DELETE, type = AlertingSubscription.Type.LINE)
            }
            instantServicev3.updateAlertingSubscriber(networkId,
                    loadSubscriberIdFromCache(),
                    AlertingRequestBody(subscriptions = subscriptionsRequestBody))
                    .enqueue(object : Callback<AlertingSubscriberResponse> {
                        override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                            Timber.w(t)
                            failureCallback?.invoke(Exception(t.message))
                        }

                        override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                            if (response.isSuccessful) {
                                // When a successful response has no body, the local list is left
                                // as is and neither callback runs.
                                response.body()?.let {
                                    subscriptions.clear()
                                    subscriptions.addAll(it.subscriptions)
                                    successCallback?.invoke()
                                }
                            } else {
                                // A 404 is handled by updateSubscriberIfNeeded; any other status
                                // reaches the failure callback with the response message.
                                updateSubscriberIfNeeded(response, failureCallback)
                            }
                        }
                    })
        }
    }

    fun addSubscriptionsForLine(line: Line,
                                requestBody: AlertingRequestBodySubscription? = null,
                                successCallback: (() -> Unit)? = null,
                                failureCallback: ((Exception) -> Unit)? = null) {
        (requestBody ?: AlertingRequestBodySubscription()).apply {
            // These three fields overwrite whatever the caller set on requestBody; its other
            // fields are sent as given, and the caller's object itself is changed.
            action = AlertingSubscription.Action.ADD
            type = AlertingSubscription.Type.LINE
            id = line.id
        }.let { subscriptionBody ->
            instantServicev3.updateAlertingSubscriber(networkId,
                    loadSubscriberIdFromCache(),
                    AlertingRequestBody(subscriptions = listOf(subscriptionBody)))
                    .enqueue(object : Callback<AlertingSubscriberResponse> {

                        override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                            Timber.w(t)
                            failureCallback?.invoke(Exception(t.message))
                        }

                        override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                            if (response.isSuccessful) {
                                response.body()?.let {
                                    subscriptions.clear()
                                    subscriptions.addAll(it.subscriptions)
                                    successCallback?.invoke()
                                }
                            } else {
                                updateSubscriberIfNeeded(response, failureCallback)
                            }
                        }
                    })
        }
    }

    fun updateSubscriptionsForLine(lineId: String,
                                   requestBody: AlertingRequestBodySubscription? = null,
                                   successCallback: (() -> Unit)? = null,
                                   failureCallback: ((Exception) -> Unit)? = null) {
        (requestBody ?: AlertingRequestBodySubscription()).apply {
            // As in addSubscriptionsForLine, the caller's requestBody is changed in place, and its
            // action, type and id are replaced.
            action = AlertingSubscription.Action.UPDATE
            type = AlertingSubscription.Type.LINE
            id = lineId
        }.let { subscriptionBody ->
            instantServicev3.updateAlertingSubscriber(networkId, loadSubscriberIdFromCache(),
                    AlertingRequestBody(subscriptions = listOf(subscriptionBody)))
                    .enqueue(object : Callback<AlertingSubscriberResponse> {
                        override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                            Timber.w(t)
                            failureCallback?.invoke(Exception(t.message))
                        }

                        override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                            if (response.isSuccessful) {
                                response.body()?.let {
                                    subscriptions.clear()
                                    subscriptions.addAll(it.subscriptions)
                                    successCallback?.invoke()
                                }
                            } else {
                                updateSubscriberIfNeeded(response, failureCallback)
                            }
                        }
                    })
        }
    }

    fun toggleLinesSubscriptionsStatus(status: AlertingSubscription.Status? = null,
                                       requestBody: AlertingRequestBody? = null,
                                       successCallback: (() -> Unit)? = null,
                                       failureCallback: ((Exception) -> Unit)? = null) {
        // A caller-supplied body is sent unchanged and status is then ignored. Otherwise the body
        // is built from the local subscriptions through the filter and map closures, which receive
        // status.
        val body = requestBody
                ?: subscriptions.asSequence()
                        .filter(AlertingManagerToggleLinesSubscriptionsStatusBodyClosure)
                        .map(AlertingManagerToggleLinesSubscriptionsStatusBodyClosure2(status))
                        .toList().let { AlertingRequestBody(subscriptions = it) }
        // Success and failure handling is done by a callback object that gets both caller
        // callbacks and this manager.
        instantServicev3.updateAlertingSubscriber(networkId, loadSubscriberIdFromCache(), body)
                .enqueue(AlertingManagerToggleLinesSubscriptionsStatusClosure(successCallback, this, failureCallback))
    }

    fun updateSubNetworks(newSubNetworkList: List<SubNetwork>, successCallback: (() -> Unit)? = null, failureCallback: ((Exception) -> Unit)? = null) {

        // Create the list of AlertingRequestBodySubscription matching the newSubNetworkList
        val subscriptionBodyList: MutableList<AlertingRequestBodySubscription> = mutableListOf()
        // Every new sub-network becomes an ADD entry; for example, sub-networks [x, y] give two
        // ADD entries before the local entries are appended.
        subscriptionBodyList.addAll(newSubNetworkList.map {
            AlertingRequestBodySubscription(id = it.id, action = AlertingSubscription.Action.ADD, type = AlertingSubscription.Type.SUB_NETWORK)
        })

        // Add the local saved subscriptions selected against the new list
        subscriptionBodyList.addAll(subscriptions.asSequence()
                .filter(AlertingManagerUpdateSubNetworksClosure2(subscriptionBodyList))
                .map(AlertingManagerUpdateSubNetworksClosure3)
                .toList()
        )

        instantServicev3.updateAlertingSubscriber(networkId,
                loadSubscriberIdFromCache(),
                AlertingRequestBody(subscriptions = subscriptionBodyList))
                .enqueue(object : Callback<AlertingSubscriberResponse> {
                    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
                        Timber.w(t)
                        failureCallback?.invoke(Exception(t.message))
                    }

                    override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
                        if (response.isSuccessful) {
                            // As in the line calls, the server's list replaces the local one only
                            // when the body is present.
                            response.body()?.let {
                                subscriptions.clear()
                                subscriptions.addAll(it.subscriptions)
                                successCallback?.invoke()
                            }
                        } else {
                            updateSubscriberIfNeeded(response, failureCallback)
                        }
                    }
                })
    }

    /**
     * Only a 404 status starts the recovery path; the failure callback is wrapped first so the
     * coroutine can report through it.
     */
    internal fun updateSubscriberIfNeeded(response: Response<AlertingSubscriberResponse>, failureCallback: ((Exception) -> Unit)? = null) {
        val callback = AlertingManagerUpdateSubscriberIfNeededCallbackClosure(failureCallback)
        if (response.code() == 404) {
            // The coroutine gets this manager and the wrapped callback; any further failure is
            // reported through that wrapper.
            CoroutineScope(Dispatchers.IO).launch(
                block = AlertingManagerUpdateSubscriberIfNeededInlinedGetFirebaseTokenClosure(this, this, callback)
            )
        } else {
            // Non-404 errors are passed straight to the failure callback with the HTTP message.
            failureCallback?.invoke(Exception(response.message()))
        }
    }


    /**
     * A non-empty in-memory id is returned without touching preferences; null or empty triggers a
     * reread, which may still return null.
     */
    private fun loadSubscriberIdFromCache(): String? {
        if (subscriberId.isNullOrEmpty()) {
            subscriberId = PreferenceManager.getDefaultSharedPreferences(ISApp.appContext)
                    .getString("alerting_subscriber_id_pref", null)
        }
        return subscriberId
    }

    internal fun saveSubscriberIdInPrefs() {
        // apply() writes asynchronously. Putting a null subscriberId removes the key, which is how
        // deleteLocalSubscriberId clears the stored id.
        PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).edit()
                .putString("alerting_subscriber_id_pref", subscriberId)
                .apply()
    }

    internal fun deleteLocalSubscriberId() {
        // Logs the id before clearing it so the removed value shows up in the debug log.
        Timber.d("deleteLocalSubscriberId $subscriberId")
        subscriberId = null
        saveSubscriberIdInPrefs()
    }

    fun getSubscriptions(callback: Callback<AlertingSubscriberResponse>? = null) {
        // Uses the in-memory id as is, without the preference reload done by the update and delete
        // calls.
        instantServicev3.getAlertingSubscriber(networkId, subscriberId)
                .enqueue(AlertingManagerGetSubscriptionsClosure(callback, this))
    }

    /**
     * Send a api v3 request to get the current subscriptions
     * In the event the backend responds with a [AlertingManager.SUBSCRIBER_NOT_FOUND_CODE]
     * then we add a new subscriber
     */
    fun getSubscriptionsOrAddSubscriber(successCallback: (() -> Unit)? = null,
                                        failureCallback: ((Exception) -> Unit)? = null) {
        // Work runs on a new IO-dispatcher scope; the coroutine receives this manager and both
        // callbacks, and the callbacks are invoked from there.
        CoroutineScope(Dispatchers.IO).launch(
            block = AlertingManagerGetSubscriptionsOrAddSubscriberInlinedGetFirebaseTokenClosure(this, this, successCallback, failureCallback)
        )
    }

    /**
     * Crafts a new subscriber with [deviceToken] as [AlertingMedia]
     */
    internal fun addSubscriber(deviceToken: String, callback: Callback<AlertingSubscriberResponse>? = null) {
        // Only the network id is sent, with no subscriber id, together with an empty subscription
        // list. The callback object given this manager handles the response.
        Timber.d("addSubscriber")
        instantServicev3.addAlertingSubscriber(networkId,
                AlertingRequestBody(AlertingMedia(id = deviceToken, ids = getExternalLibsId()), emptyList()))
                .enqueue(AlertingManagerAddSubscriberClosure(callback, this))
    }


}
