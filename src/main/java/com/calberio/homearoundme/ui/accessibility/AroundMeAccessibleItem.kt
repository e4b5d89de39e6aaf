/*
 * Models rows of an accessibility list of nearby stop areas as a sealed type, whose StopArea case
 * bundles a stop area with its next departures and schedules, plus identity and content checks
 * used to diff such lists.
 */
package com.calberio.homearoundme.ui.accessibility

import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesStopArea
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

/**
 * Immutable model class for accessibility list of stop areas near user
 */
sealed class AroundMeAccessibleItem {

    data class StopArea(
        val stopArea: com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea,
        val nextDepartures: List<NextDepartureAdapterInterface>,
        val schedulesStopArea: List<SchedulesStopArea>
    ) : AroundMeAccessibleItem() {

        override fun isTheSameAs(item: AroundMeAccessibleItem): Boolean {
            // Matches on stop area id alone, so a row whose departures changed still counts as the
            // same item.
            return item is StopArea && stopArea.id == item.stopArea.id
        }

        override fun hasTheSameContentAs(item: AroundMeAccessibleItem): Boolean {
            return item is StopArea
                    && this.stopArea == item.stopArea
                    && this.nextDepartures == item.nextDepartures
                    && this.schedulesStopArea == item.schedulesStopArea
        }
    }

    /**
     * These defaults return false, so an item without overrides never matches anything, not even
     * itself.
     */
    open fun isTheSameAs(item: AroundMeAccessibleItem): Boolean = false
    open fun hasTheSameContentAs(item: AroundMeAccessibleItem): Boolean = false
}
