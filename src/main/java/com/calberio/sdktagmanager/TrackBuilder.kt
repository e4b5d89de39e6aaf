/*
 * Collects per-tracker settings for one tracking call and dispatches them later. Each configuring
 * method builds a new sub-builder from the current event name and tags, and stores it in its own
 * slot, replacing any earlier one. executeTracking then runs each slot that has both a builder and
 * a non-null delegate, in the order xiti, mixpanel, bi, batch, wootric. After each run it reports
 * a tracker label, an event label and a property map to onEventSentListener. Set tags and event
 * before calling the configuring methods.
 */
package com.calberio.sdktagmanager

import com.calberio.sdktagmanager.events.MixpanelEvents
import com.calberio.sdktagmanager.events.WootricEvents
import com.calberio.sdktagmanager.tags.ISTag
import com.calberio.sdktagmanager.trackbuilder.BITrackBuilder
import com.calberio.sdktagmanager.trackbuilder.BatchTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.WootricTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

class TrackBuilder internal constructor(
    event: String,
    private val onEventSentListener: (String, String, Map<String, Any?>) -> Unit,
) {

    /**
     * Each slot stays null until its configuring method is called, and a null slot makes
     * executeTracking skip that tracker.
     */
    private var _wootric: WootricTrackBuilder? = null
    private var _xiti: XitiTrackBuilder? = null
    private var _mixpanel: MixpanelTrackBuilder? = null
    private var _bi: BITrackBuilder? = null
    private var _batch: BatchTrackBuilder? = null


    /**
     * The overloads without an explicit name read this at call time, so changing it later does not
     * rename sub-builders already created.
     */
    var event = event

    /**
     * Each sub-builder gets the list held here when it is created, so reassigning this property
     * later does not change builders already made; wootric never receives tags.
     */
    var tags: List<ISTag<*>> = emptyList()

    fun xiti(block: XitiTrackBuilder.() -> Unit) = xiti(event, block)
    fun xiti(eventName: String, block: XitiTrackBuilder.() -> Unit = {}) {
        _xiti = XitiTrackBuilder(eventName, tags).apply(block)
    }

    fun mixpanel(eventName: String, block: MixpanelTrackBuilder.() -> Unit = {}) {
        _mixpanel = MixpanelTrackBuilder(eventName, tags).apply(block)
    }

    /**
     * The event's value string becomes the Mixpanel event name.
     */
    fun mixpanel(event: MixpanelEvents, block: MixpanelTrackBuilder.() -> Unit = {}) =
        mixpanel(event.value, block)

    fun mixpanel(block: MixpanelTrackBuilder.() -> Unit) = mixpanel(event, block)

    fun bi(block: BITrackBuilder.() -> Unit) {
        _bi = BITrackBuilder(event, tags).apply(block)
    }

    fun batch(block: BatchTrackBuilder.() -> Unit) {
        _batch = BatchTrackBuilder(event, tags).apply(block)
    }

    fun batch(eventName: String, block: BatchTrackBuilder.() -> Unit = {}) {
        _batch = BatchTrackBuilder(eventName, tags).apply(block)
    }

    fun wootric(eventName: WootricEvents) {
        _wootric = WootricTrackBuilder(eventName)
    }

    // Sends each configured tracker's event to its delegate, then reports it to the listener.
    internal fun executeTracking(
        xitiDelegate: SDKTagDelegate?,
        xitiTicketingDelegate: SDKTagDelegate?,
        mixPanelDelegate: SDKTagDelegate?,
        biDelegate: SDKTagDelegate?,
        batchDelegate: SDKTagDelegate?,
        wootricDelegate: SDKTagDelegate?,
    ) {
        // The ticketing delegate only reaches xiti through this branch, so it is ignored whenever
        // xitiDelegate is null.
        xitiDelegate?.let {
            _xiti?.executeTracking(it, xitiTicketingDelegate)
            // The label is chapter1:chapter2:chapter3:event, with each missing chapter written as
            // an empty string; for example, chapter1 "home", no other chapters and event "click"
            // give "home:::click". In the map, entries added later win, so a tag keyed "chapter1"
            // replaces the chapter value and xiti_opted_out replaces any tag of that name.
            _xiti?.let { xitiTrackBuilder ->
                onEventSentListener(
                    "xiti",
                    listOf(
                        xitiTrackBuilder.chapter1 ?: "",
                        _xiti?.chapter2 ?: "",
                        _xiti?.chapter3 ?: "",
                        _xiti?.event,
                    ).filterNotNull().joinToString(":"),
                    mapOf(
                        "chapter1" to _xiti?.chapter1,
                        "chapter2" to _xiti?.chapter2,
                        "chapter3" to _xiti?.chapter3,
                    ) + (_xiti?.tags?.map { it.key to it.value } ?: emptyList()) + mapOf(
                        "xiti_opted_out" to it.isOptedOut()
                    )
                )
            }
        }
        mixPanelDelegate?.let {
            _mixpanel?.executeTracking(it)
            // Extras form the base map; user_properties and mixpanel_opted_out are added last and
            // overwrite any extra with the same key.
            _mixpanel?.let { mixpanelTrackBuilder ->
                onEventSentListener(
                    "mixpanel",
                    mixpanelTrackBuilder.event ?: "",
                    (_mixpanel?.extras?.map { it.key to it.value } ?: emptyList()).toMap() + mapOf(
                        "user_properties" to it.getUserProperties(),
                        "mixpanel_opted_out" to it.isOptedOut(),
                    )
                )
            }
        }
        biDelegate?.let {
            _bi?.executeTracking(it)
            // Same shape as mixpanel, but the base map comes from the BI builder's tags.
            _bi?.let { biTrackBuilder ->
                onEventSentListener(
                    "bi",
                    biTrackBuilder.event ?: "",
                    (_bi?.tags?.map { it.key to it.value } ?: emptyList()).toMap() + mapOf(
                        "user_properties" to it.getUserProperties(),
                        "bi_opted_out" to it.isOptedOut(),
                    )
                )
            }
        }
        batchDelegate?.let {
            _batch?.executeTracking(it)
            // The base map comes from the batch builder's tags, and batch_opted_out is added last.
            _batch?.let { batchTrackBuilder ->
                onEventSentListener(
                    "batch",
                    batchTrackBuilder?.event ?: "",
                    (_batch?.tags?.map { it.key to it.value } ?: emptyList()).toMap() + mapOf(
                        "user_properties" to it.getUserProperties(),
                        "batch_opted_out" to it.isOptedOut(),
                    )
                )
            }
        }
        wootricDelegate?.let {
            _wootric?.executeTracking(it)
            // Only the event's name and the opt-out flag are reported, with no tags or extras.
            _wootric?.let { wootricTrackBuilder ->
                onEventSentListener(
                    "wootric",
                    wootricTrackBuilder.event.name,
                    mapOf("wootric_opted_out" to it.isOptedOut(),)
                )
            }
        }
    }
}
