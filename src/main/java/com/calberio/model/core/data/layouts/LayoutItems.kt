/*
 * Holds the app's layout configuration in one immutable value: home panels and widgets, proximity
 * filters, route modes and tabs, the rocket entry, itinerary options and shortcuts. Only
 * homeWidgets has no default, so every caller must supply it. The lists default to empty,
 * lastUpdate to null and appShortcuts to none().
 */
package com.calberio.model.core.data.layouts

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import java.util.Date

data class LayoutItems(
    val homePanels: List<HomePanels> = emptyList(),
    val homeWidgets: HomeWidgets,
    val proximityFilters: List<ProximityFilters> = emptyList(),
    val routeSettings: List<Modes> = emptyList(),
    val routeTabs: List<RouteTabs> = emptyList(),
    val rocket: RocketItem = RocketItem(null, emptyList(), null),
    val lastUpdate: String? = null,
    val itineraryOptions: List<AppNetwork.Layouts.ItineraryOption> = emptyList(),
    val appShortcuts: Option<List<AppNetwork.Layouts.AppShortcut>> = none()
) {

    data class HomeWidgets(
        val live: List<Live>,
        val defaults: List<Default>
    ) {

        data class Live(
            val type: HomePanelsV2
        )

        /**
         * Only showed has a default (true); the other four flags must be given explicitly each
         * time a Default is built.
         */
        data class Default(
            val type: HomePanelsV2,
            val showed: Boolean = true,
            val withPlaceHolder: Boolean,
            val withButton: Boolean,
            val required: Boolean,
            val activeByDefault: Boolean
        )
    }

    data class FlextimeDate(
        val day: String,
        val times: List<Times>
    ) {

        data class Times(
            val startDate: Date,
            val endDate: Date
        )
    }
}
