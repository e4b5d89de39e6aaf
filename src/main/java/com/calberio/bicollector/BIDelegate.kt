/*
 * Implements the SDK tag delegate for BI collection: most calls are forwarded to
 * DefaultSDKTagDelegate, while opt-in state and event storage are handled here. On construction it
 * cancels non-periodic BI worker entries, reads the stored opt-in answer and, when tracking is
 * allowed, schedules a unique periodic CoroutineBIWorker every fifteen minutes on a connected
 * network. track converts tags into a BITag and hands it to SendTagsBIUseCase on the IO
 * dispatcher, but only while trackingAllowed is true. optIn and optOut flip that flag and persist
 * it in SharedPreferences.
 */
package com.calberio.bicollector

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.calberio.bicollector.usecases.SendTagsBIUseCase
import com.calberio.bicollector.worker.CoroutineBIWorker
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.core.util.hasFeature
import com.calberio.log.Timber
import com.calberio.model.bicollector.data.BIContent
import com.calberio.model.bicollector.data.BITag
import com.calberio.sdktagmanager.DefaultSDKTagDelegate
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.tags.ISTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class BIDelegate(
    val context: Context,
    val sendTagsBILocal: SendTagsBIUseCase,
    val defaultSDKTagDelegate: DefaultSDKTagDelegate,
    private val prefs: SharedPreferences,
    private val workManager: WorkManager,
) : SDKTagDelegate {
    /**
     * Attached to the periodic request so the worker runs only while a network connection is
     * available.
     */
    private val constraints =
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    /**
     * In-memory opt-in flag: overwritten in init, read by track and isOptedOut, and changed by
     * optIn and optOut.
     */
    private var trackingAllowed = true

    init {
        // Matches every work entry tagged with the worker's fully qualified class name, which
        // WorkManager adds to each request built for that class.
        val workQuery = WorkQuery.Builder.fromTags(listOf(CoroutineBIWorker::class.qualifiedName))
            .build()
        // Cancel any leftover non-periodic BI work, only the periodic request is kept
        workManager.getWorkInfos(workQuery).get().filter { !it.tags.contains("periodic") }
            .forEach { workManager.cancelWorkById(it.id) }
        // Clears finished work records from WorkManager's database after the cancellations above.
        workManager.pruneWork()
        // Delegates to the default delegate, using the BI-specific preference keys.
        trackingAllowed =
            hasUserChosenOptIn(
                SDKTagManager.BI_EXPLICIT_ANSWER,
                SDKTagManager.BI_OPTED_OUT,
            )
        if (trackingAllowed) {
            val periodicBIRequest =
                PeriodicWorkRequest.Builder(
                    CoroutineBIWorker::class.java,
                    15L,
                    TimeUnit.MINUTES,
                )
                    .setConstraints(constraints)
                    .addTag("periodic")
                    .build()
            // With KEEP, an already scheduled "bi-worker-request" is left untouched, so building
            // this delegate again does not reset its period.
            workManager
                .enqueueUniquePeriodicWork(
                    "bi-worker-request",
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodicBIRequest,
                )
        }
    }

    /**
     * This and the other overrides that keep no state here forward their arguments unchanged to
     * defaultSDKTagDelegate.
     */
    override fun getCustomParams(withInterval: Boolean): List<ISTag<*>> {
        return defaultSDKTagDelegate.getCustomParams(withInterval = withInterval)
    }

    override fun getDeviceId(): String? {
        return defaultSDKTagDelegate.getDeviceId()
    }

    override fun getMode(mapped: String?): String? {
        return defaultSDKTagDelegate.getMode(mapped = mapped)
    }

    override fun getUserProperties(): Map<String, Any?> {
        return defaultSDKTagDelegate.getUserProperties()
    }

    override fun hasUserChosenOptIn(
        explicitAnswerKey: String,
        optOutKey: String,
    ): Boolean {
        return defaultSDKTagDelegate.hasUserChosenOptIn(
            explicitAnswerKey = explicitAnswerKey,
            optOutKey = optOutKey,
        )
    }

    override fun hasUserChosenPrivacy(): Boolean {
        // Answers from the PrivacyPolicy feature check rather than from preferences.
        return hasFeature(context, PrivacyPolicy)
    }

    override fun initDebug(
        context: Context,
        enable: Boolean,
    ) {
        defaultSDKTagDelegate.initDebug(
            context = context,
            enable = enable,
        )
    }

    override fun isOptedOut(): Boolean {
        return !trackingAllowed
    }

    override fun optIn() {
        trackingAllowed = true
        // apply() writes asynchronously, while the in-memory flag set above takes effect
        // immediately.
        with(prefs.edit()) {
            putBoolean(SDKTagManager.BI_OPTED_OUT, false)
            apply()
        }
    }

    override fun optOut() {
        trackingAllowed = false
        with(prefs.edit()) {
            putBoolean(SDKTagManager.BI_OPTED_OUT, true)
            apply()
        }
    }

    override fun registerAdditionalInstance(key: String) {
        defaultSDKTagDelegate.registerAdditionalInstance(
            key = key,
        )
    }

    override fun removeAdditionalInstances() {
        defaultSDKTagDelegate.removeAdditionalInstances()
    }

    override fun track(
        event: String,
        type: String?,
        tags: List<ISTag<*>>,
    ) {
        if (trackingAllowed) {
            // Each call launches a new coroutine on IO, so track returns without waiting for
            // storage.
            CoroutineScope(Dispatchers.IO).launch {
                val tagContent =
                    tags.map {
                        BIContent(
                            key = it.key,
                            value = "${it.value}",
                        )
                    }
                val tag =
                    BITag(
                        event,
                        tagContent,
                    )
                Timber.d("Storing tag for BI $tag")
                sendTagsBILocal(tag)
            }
        }
    }

    override fun updateUserProperties(value: Map<String, Any?>) {
        defaultSDKTagDelegate.updateUserProperties(
            value = value,
        )
    }
}
