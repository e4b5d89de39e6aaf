/*
 * Maps each disruption layout value of the network configuration to a tab object that carries the
 * string resource of its page title. ModePagerAdapter then turns these tabs into pages and page
 * titles.
 */
package com.`is`.android.views.disruptions

import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.R

/**
 * A page of the traffic-info hub, as the network's disruption layout names it.
 */
sealed class DisruptionTab(val title: Int) {
    object Board : DisruptionTab(R.string.disruptions_tab_board)
    /**
     * Shares its title resource with Board, so both pages show the same label.
     */
    object BoardsSubnetworks : DisruptionTab(R.string.disruptions_tab_board)
    object BoardsLines : DisruptionTab(R.string.disruptions_tab_lines)
    object BoardsLinesDisruptionsOnly : DisruptionTab(R.string.disruptions_board_lines_disrupted)
    object General : DisruptionTab(R.string.disruptions_tab_general)
    object Lines : DisruptionTab(R.string.disruptions_tab_disruptions)

    companion object {
        /**
         * The when has no else branch, so every layout value must have a tab. A value added to the
         * layout type won't compile here until it gets a branch.
         */
        fun fromString(layout: AppNetwork.Layouts.Disruption): DisruptionTab = when (layout) {
            AppNetwork.Layouts.Disruption.FAV_WITH_DISRUPTIONS_BOARD -> Board
            AppNetwork.Layouts.Disruption.FAV_WITH_DISRUPTIONS_BOARDS_SUBNETWORKS -> BoardsSubnetworks
            AppNetwork.Layouts.Disruption.FAV_WITH_DISRUPTIONS_BOARDS_LINES -> BoardsLines
            AppNetwork.Layouts.Disruption.FAV_WITH_DISRUPTIONS_BOARDS_LINES_WITHDISRUPTIONSONLY -> BoardsLinesDisruptionsOnly
            AppNetwork.Layouts.Disruption.DISRUPTIONS -> General
            AppNetwork.Layouts.Disruption.DISRUPTIONS_LINES -> Lines
        }
    }
}
