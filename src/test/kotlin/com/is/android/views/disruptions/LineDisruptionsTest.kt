/*
 * Opens the Bus sub-network's disruptions screen the way the board does. It taps the board's row,
 * takes the intent the tap started and builds DisruptionsV2Activity from it. It then reads the
 * fragment's adapter items before and after switching the time filter to the coming disruptions.
 * items reads the AsyncListDiffer's current list, so the assertions see the data the adapter
 * holds, whether or not it is laid out.
 */
package com.`is`.android.views.disruptions

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.views.disruptions.linedisruptionsv2.DisruptionsV2Activity
import com.`is`.android.views.disruptions.linedisruptionsv2.LineDisruptionsV2Fragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates.LineDisruptionItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSubNetworkDisruptionAdapterItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/**
 * The disruptions of the lines of a sub-network, opened from its board row: the current
 * ones first, the coming ones on the time filter; nothing coming shows the empty row.
 */
@RunWith(RobolectricTestRunner::class)
class LineDisruptionsTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun aSubNetworksDisruptionsShowCurrentThenComing() {
        val app = TrafficApp().launch()
        val screen = openBusDisruptions(app)
        // The fragment sits in the activity's R.id.container.
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.container) as LineDisruptionsV2Fragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        assertEquals("Bus", screen.title.toString())
        val currents = app.waitFor("the current disruptions") { items(list)?.takeIf { it.isNotEmpty() } }
        // Every current item is cast to Disruption, so a header or empty row on the current side
        // would fail here with a ClassCastException.
        assertEquals(listOf("D:PALAIS"), currents.map { (it as LineDisruptionItem.Disruption).inner.id })

        // the Bus lines have nothing coming: the coming side is one group with its empty row
        fragment.requireView().findViewById<DisruptionsTimeFilterLayout>(R.id.disruption_time_filter_layout).checkItem(false)
        // The differ swaps lists asynchronously and the current items stay until it commits, so
        // the wait is for the Empty item itself.
        val futures = app.waitFor("the coming disruptions") { items(list)?.takeIf { it.any { i -> i is LineDisruptionItem.Empty } } }
        // Exactly two items: a header with an empty label, then the empty row.
        assertEquals(listOf(LineDisruptionItem.Header(""), LineDisruptionItem.Empty), futures)
        // Emptiness is shown as a row, so the list itself stays visible.
        assertEquals(View.VISIBLE, list.visibility)
    }

    /** The Bus row of the sub-network board, tapped; the screen it starts, started. */
    private fun openBusDisruptions(app: TrafficApp): DisruptionsV2Activity {
        val board = app.board(app.openHub(), DisruptionsType.BOARDS_SUBNETWORKS)
        // A row can only be chosen once the board's current list is non-empty.
        val currents = app.waitFor("the board") { board.viewModel.currentsList.value?.takeIf { it.isNotEmpty() } }
        // The first sub-network row, which the title check later expects to be Bus.
        val bus = currents.indexOfFirst { it is DisruptionsStatesSubNetworkDisruptionAdapterItem }
        // Scrolling brings the row into layout, since an off-screen row has no holder to click.
        board.binding.recyclerView.scrollToPosition(bus)
        // The tap starts a new activity.
        app.waitFor("the Bus row") { board.binding.recyclerView.findViewHolderForAdapterPosition(bus)?.itemView }.performClick()
        // Robolectric records the started activity without starting it, and nextStartedActivity
        // hands back its intent.
        val intent: Intent = app.waitFor("the started screen") { shadowOf(app.activity).nextStartedActivity }
        // Building from the same intent passes the board's extras. setup and visible run the
        // lifecycle to resumed and attach the window.
        val screen = Robolectric.buildActivity(DisruptionsV2Activity::class.java, intent).setup().visible().get()
        // Lets work posted during creation run before the caller reads the screen.
        app.idle()
        return screen
    }

    /**
     * The cast is unchecked because the adapter's type argument is erased. items can be null
     * before the first list is submitted, and callers treat that as not ready.
     */
    @Suppress("UNCHECKED_CAST")
    private fun items(list: RecyclerView): List<LineDisruptionItem>? =
        (list.adapter as AsyncListDifferDelegationAdapter<LineDisruptionItem>).items
}
