/*
 * Fills the xiti block of a TrackBuilder for a clicked plan item: a page-type, non-ticketing event
 * tagged with that plan's label under "nom".
 */
package com.calberio.feature.transport.networkplans.ui

import com.calberio.feature.transport.networkplans.domain.NetworkPlan
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.tags.BaseTag

/**
 * Keeps the clicked item so its label is read at invoke time.
 */
internal class NetworkPlansFragmentOnPlanItemClickClosure4(
    private val item: NetworkPlan.PlanItem
) : Function1<TrackBuilder, Unit> {

    override fun invoke(trackBuilder: TrackBuilder) {
        trackBuilder.xiti {
            isTicketing = false
            type = XitiEvents.TYPE_PAGE.value
            tags = listOf(
                BaseTag("nom", item.plan.label),
            )
        }
    }
}
