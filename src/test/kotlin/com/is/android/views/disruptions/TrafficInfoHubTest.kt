/*
 * Checks the hub's pager adapter, both its tab list and its page titles, then visits each page
 * through TrafficApp so each page's fragment is created with its view.
 */
package com.`is`.android.views.disruptions

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * The DISRUPTIONS tab opens the traffic-info hub, one page per entry of the network's
 * disruption layout (the stand-in's network lists the sub-network board, the lines board and the
 * lines' disruptions).
 */
@RunWith(RobolectricTestRunner::class)
class TrafficInfoHubTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theHubHasAPagePerDisruptionLayoutOfTheNetwork() {
        val app = TrafficApp().launch()
        val hub = app.openHub()

        val pages = hub.pager.adapter as ModePagerAdapter
        // One tab per layout entry, in the order the network lists them.
        assertEquals(listOf(DisruptionTab.BoardsSubnetworks, DisruptionTab.BoardsLines, DisruptionTab.Lines), pages.tabs)
        assertEquals(listOf("Board", "Lines", "Disruptions"), (0 until pages.count).map { pages.getPageTitle(it).toString() })

        // each page is the screen of its tab
        app.board(hub, DisruptionsType.BOARDS_SUBNETWORKS)
        // Each call waits until the matching board has a view, so a missing page fails by timing
        // out.
        app.board(hub, DisruptionsType.BOARDS_LINES)
        // The third page has to be a DisruptionsFragment.
        app.page<DisruptionsFragment>(hub, 2)
    }
}
