/*
 * Opens the disruptions hub through TrafficApp against the BackendRule's server and reads the
 * board's view model lists: current and coming disruptions by line, disrupted sub-networks, and a
 * favourite line's row. tiles reduces the single lines-flow item to a map from line id to the id
 * of the disruption its tile shows. The favourite test adds a line through FavoritesManager, then
 * reads the seen disruptions from the repository's store with fresh, before the board opens and
 * after.
 */
package com.`is`.android.views.disruptions

import com.`is`.android.views.disruptions.linedisruptionsv2.DisruptionsV2Activity
import com.calberio.instantbase.model.line.Line
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.calberio.sdk.data.commons.Status
import com.dropbox.android.external.store4.fresh
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.views.disruptions.states.DisruptionsStatesAdapter
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLinesFlowAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSubNetworkDisruptionAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSubNetworkSectionAdapterItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/**
 * The disruption boards of the hub, by line and by sub-network, current and coming; a
 * favourite line's current disruptions are marked seen once its board shows them (so its badge no
 * longer counts them).
 */
@RunWith(RobolectricTestRunner::class)
class DisruptionBoardsTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theLinesBoardShowsEachLineWithItsCurrentThenItsComingDisruption() {
        val app = TrafficApp().launch()
        val board = app.board(app.openHub(), DisruptionsType.BOARDS_LINES)

        // The list fills asynchronously; an empty list counts as not loaded yet.
        val currents = app.waitFor("the current board") { board.viewModel.currentsList.value?.takeIf { it.isNotEmpty() } }
        // Lines with no current disruption map to null; only B1 has one now.
        assertEquals(mapOf("TAD" to null, "T1" to null, "B1" to "D:PALAIS", "B2" to null), tiles(currents))

        // The future toggle switches the mode; idle lets the view model publish the list of coming
        // disruptions.
        board.binding.future.performClick()
        app.idle()
        assertEquals(DisruptionsMode.FUTURE, board.viewModel.currentDisruptionsMode)
        val futures = board.viewModel.futuresList.value!!
        assertEquals(mapOf("TAD" to null, "T1" to "D:FETE-PORT", "B1" to null, "B2" to null), tiles(futures))
        // The adapter's items equal the futures list, so the recycler is showing the board of
        // coming disruptions.
        assertEquals(futures, (board.binding.recyclerView.adapter as DisruptionsStatesAdapter).items)
    }

    @Test
    fun theSubNetworkBoardCountsTheDisruptedOnesAndOpensOne() {
        val app = TrafficApp().launch()
        val board = app.board(app.openHub(), DisruptionsType.BOARDS_SUBNETWORKS)

        val currents = app.waitFor("the current board") { board.viewModel.currentsList.value?.takeIf { it.isNotEmpty() } }
        // single throws unless there is exactly one section item.
        val section = currents.filterIsInstance<DisruptionsStatesSubNetworkSectionAdapterItem>().single()
        // The section shows 1 disrupted sub-network out of 3 in total.
        assertEquals(1 to 3, section.displayedElementCount to section.totalElementCount)
        val bus = currents.filterIsInstance<DisruptionsStatesSubNetworkDisruptionAdapterItem>().single()
        assertEquals("Bus", bus.subNetworkTimeSortedLinesDisruptionsRaw.name)

        // scrolled to, as the user does when a favourite line's row comes first
        board.binding.recyclerView.scrollToPosition(currents.indexOf(bus))
        // The view holder exists only once the scroll has been laid out, so it is polled for.
        val row = app.waitFor("the Bus row") {
            board.binding.recyclerView.findViewHolderForAdapterPosition(currents.indexOf(bus))?.itemView
        }
        row.performClick()
        // The click starts the sub-network's activity, which is polled for among the started
        // activities.
        val started = app.waitFor("the sub-network's disruptions") { shadowOf(app.activity).nextStartedActivity }
        assertEquals(DisruptionsV2Activity::class.java.name, started.component!!.className)
        assertEquals("Bus", started.getStringExtra(DisruptionsV2Activity.INTENT_ACTIVITY_TITLE))
        // The disruptions travel as a Parcelable extra; the !! fails when it is missing.
        val disruptions = started.getParcelableExtra<TimeSortedLinesDisruptions>(DisruptionsV2Activity.INTENT_LINE_DISRUPTIONS)!!
        assertEquals(listOf("D:PALAIS"), disruptions.currentDisruptions.map { it.id })
        // The extra reads false when absent, so true here is the current filter the click set.
        assertTrue(started.getBooleanExtra(DisruptionsV2Activity.INTENT_LINE_DISRUPTIONS_TIME_FILTER_CURRENT, false))
    }

    @Test
    fun aFavouriteLinesCurrentDisruptionIsMarkedSeenWhenItsBoardShowsIt() {
        val app = TrafficApp().launch()
        // Adds B1 as a favourite line; the returned LiveData is observed so that its value updates
        // while the test waits on it.
        val added = app.koin<FavoritesManager>().addFavoriteLine(FavoriteLineRequest<Line>().apply {
            id = "B1"
            data = Line().apply { id = "B1"; sname = "1"; lname = "Marché Central - Les Dunes"; mode = "BUS" }
        })
        added.observeForever { }
        // Waits for SUCCESS before opening the board, so the favourite's row is there.
        app.waitFor("the favourite line") { added.value?.takeIf { it.status == Status.SUCCESS } }
        // fresh reads the seen list from its source rather than from a cache, both here and after
        // the board shows.
        val seen = app.koin<DisruptionRepository>().seenDisruptions
        // Nothing is seen before the board has shown anything.
        assertEquals(emptyList<String>(), runBlocking { seen.fresh(Unit) })

        val board = app.board(app.openHub(), DisruptionsType.BOARDS_LINES)

        // singleOrNull keeps the wait going while there is no favourite row or more than one.
        val favourite = app.waitFor("the favourite line's row") {
            board.viewModel.currentsList.value?.filterIsInstance<DisruptionsStatesFavLineDisruptionsAdapterItem>()?.singleOrNull()
        }
        assertEquals("B1", favourite.favoriteLine!!.id)
        assertEquals(listOf("D:PALAIS"), favourite.disruptions.map { it.id })
        // only the favourite's current disruption: the coming one of T1 is not seen
        assertEquals(listOf("D:PALAIS"), app.waitFor("D:PALAIS seen") { runBlocking { seen.fresh(Unit) }.takeIf { it.isNotEmpty() } })
    }

    /** Each line tile of the board: its line and the id of the disruption it shows. */
    private fun tiles(items: List<DisruptionsStatesAdapterInterface>): Map<String, String?> =
        items.filterIsInstance<DisruptionsStatesLinesFlowAdapterItem>().single()
            .disruptionsStatesLineDisruptions.associate { it.line.id to it.disruption?.id }
}
