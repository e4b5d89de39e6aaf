/*
 * Gives a tracking callback that, when invoked, replaces the TrackBuilder's tags with two BaseTags
 * keyed by the item list id and item selected events, then calls bi with an empty block.
 */
package com.`is`.android.views.guiding

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag

class GuidingViewModelTrackJourneyStartClosure(
    private val journeysId: String,
    private val guidingJourneyId: String
) : (TrackBuilder) -> Unit {
    override fun invoke(tracking: TrackBuilder) {
        tracking.tags =
            listOf(
                BaseTag(
                    Events.ITEM_LIST_ID.value,
                    journeysId
                ),
                BaseTag(
                    Events.ITEM_SELECTED.value,
                    guidingJourneyId
                )
            )
        tracking.bi { }
    }
}
