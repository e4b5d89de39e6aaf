/*
 * Fans out consent changes, tracking events, debug setup and user-property updates to up to six
 * optional SDKTagDelegate instances, skipping any that are null. Tracking builds a TrackBuilder
 * from an event name and the registered event-sent listener, applies the caller's block to it, and
 * then passes all six delegates to executeTracking. User properties go only to the Mixpanel
 * delegate, through a UserPropertiesBuilder. The listener is the only mutable state: it starts as
 * a no-op, and each registration replaces the previous one.
 */
package com.calberio.sdktagmanager

import android.content.Context
import com.calberio.sdktagmanager.tags.ISTag

class SDKTagManager(
    val xitiDelegate: SDKTagDelegate?,
    val xitiTicketingDelegate: SDKTagDelegate?,
    val mixpanelDelegate: SDKTagDelegate?,
    val biDelegate: SDKTagDelegate?,
    val batchDelegate: SDKTagDelegate?,
    val wootricDelegate: SDKTagDelegate?
) {

    companion object {
        const val XITI_OPTED_OUT = "com.calberio.tracking.xitiOptedOut"
        const val MIXPANEL_OPTED_OUT = "com.calberio.tracking.tagManager.mixpanelOptedOut"
        const val BI_OPTED_OUT = "com.calberio.tracking.tagManager.biOptedOut"
        const val WOOTRIC_OPTED_OUT = "com.calberio.tracking.tagManager.wootricOptedOut"
        const val BATCH_OPTED_OUT = "com.calberio.tracking.tagManager.batchOptedOut"
        const val XITI_EXPLICIT_ANSWER =
            "com.calberio.tracking.tagManager.didXitiExplicitlyAcceptOrDeny"
        const val MIXPANEL_EXPLICIT_ANSWER =
            "com.calberio.tracking.tagManager.didMixpanelExplicitlyAcceptOrDeny"
        const val BI_EXPLICIT_ANSWER =
            "com.calberio.tracking.tagManager.didISBIExplicitlyAcceptOrDeny"
        const val WOOTRIC_EXPLICIT_ANSWER =
            "com.calberio.tracking.tagManager.didWootricExplicitlyAcceptOrDeny"
        const val BATCH_EXPLICIT_ANSWER =
            "com.calberio.tracking.tagManager.didBatchExplicitlyAcceptOrDeny"
        const val OPTED_OUT_PREF = "com.calberio.tracking.tagManager.isOptedOut"
        const val ANSWERED_AT = "com.calberio.tracking.tagManager.answeredAt"
        const val xitiDelegateName = "XitiDelegate"
        const val mixpanelDelegateName = "MixpanelDelegate"
        const val biDelegateName = "BIDelegate"
        const val wootricDelegateName = "WootricDelegate"
        const val xitiTicketingDelegateName = "XitiTicketingDelegate"
        const val batchDelegateName = "BatchDelegate"
    }

    /**
     * Defaults to a lambda that ignores all three arguments, so track can always pass a non-null
     * listener to TrackBuilder.
     */
    private var onEventSentListener: ((String, String, Map<String, Any?>) -> Unit) =
        { _, _, _ -> }

    fun registerOnEventSentListener(block: ((String, String, Map<String, Any?>) -> Unit)) {
        this.onEventSentListener = block
    }

    /**
     * Null delegates are skipped, and optOut calls the delegates in this same order.
     */
    fun optIn() {
        batchDelegate?.optIn()
        biDelegate?.optIn()
        xitiDelegate?.optIn()
        xitiTicketingDelegate?.optIn()
        mixpanelDelegate?.optIn()
        wootricDelegate?.optIn()
    }

    fun optOut() {
        batchDelegate?.optOut()
        biDelegate?.optOut()
        xitiDelegate?.optOut()
        xitiTicketingDelegate?.optOut()
        mixpanelDelegate?.optOut()
        wootricDelegate?.optOut()
    }

    /**
     * Forwards to the two-argument track with an empty string as the event name.
     */
    fun track(block: (TrackBuilder.() -> Unit)) {
        this.track("", block)
    }

    fun updateUserProperties(value: Map<String, Any?>, block: (UserPropertiesBuilder.() -> Unit)) {
        UserPropertiesBuilder(value).apply(block).updateUserProperties(mixpanelDelegate)
    }

    /**
     * The listener is read when the builder is created, so one registered later does not affect a
     * call already in progress.
     */
    fun track(event: String, block: (TrackBuilder.() -> Unit)) {
        TrackBuilder(event, onEventSentListener).apply(block).executeTracking(
            xitiDelegate,
            xitiTicketingDelegate,
            mixpanelDelegate,
            biDelegate,
            batchDelegate,
            wootricDelegate
        )
    }

    fun registerAdditionalMixpanelInstance(mixpanelKey: String) {
        mixpanelDelegate?.registerAdditionalInstance(mixpanelKey)
    }

    fun removeAdditionalMixpanelInstances() {
        mixpanelDelegate?.removeAdditionalInstances()
    }

    /**
     * Only the two Xiti delegates receive the debug setting.
     */
    fun initDebug(context: Context, enable: Boolean) {
        xitiDelegate?.initDebug(context, enable)
        xitiTicketingDelegate?.initDebug(context, enable)
    }

    /**
     * Returns null when there is no Xiti delegate.
     */
    fun getMode(mapped: String?): String? = xitiDelegate?.getMode(mapped)

    // region Xiti

    // Returns the part after the first ':' of the sub line, or null when there is none.
    fun getMainLine(subLine: String?): String? {
        if (subLine == null) return null

        // indexOf gives -1 when there is no ':', so finalIndex is 0 only in that case. For
        // example, "A:B" gives index 1 and finalIndex 2, returning "B". "A:" returns an empty
        // string rather than null.
        val finalIndex = subLine.indexOf(':') + 1
        return if (finalIndex == 0) null else subLine.substring(finalIndex)
    }

    /**
     * Turns both a null sub line and a sub line without ':' into an empty string.
     */
    fun getMainLineOrEmpty(subLine: String?) = getMainLine(subLine) ?: ""

    /**
     * Always passes false. Returns an empty list when there is no Xiti delegate, or when its
     * result is null.
     */
    fun getCustomParams(): List<ISTag<*>> = xitiDelegate?.getCustomParams(false) ?: emptyList()

    // endregion
}
