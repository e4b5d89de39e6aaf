/*
 * Checks screens reached from the schedules: a stop's elevator list, a favourite next departure as
 * the Fav tab, the home card and the home-screen widget show it, and the other-modes tabs. The
 * elevator activity and the widget are built directly with Robolectric and its shadows, while the
 * favourite flow taps through the launched app and then visits each place that should reflect the
 * new favourite. The value extension at the end waits on a LiveData of Resource until it stops
 * loading, which the favourite test uses to read FavoritesManager's state.
 */
package com.`is`.android.views.schedules

import android.appwidget.AppWidgetManager
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.ui.home.HomeBottomSheetFragment
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.`is`.android.R
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.views.elevator.old.ElevatorActivity
import com.`is`.android.views.elevator.old.model.ElevatorAdapterItem
import com.`is`.android.views.elevator.old.model.ElevatorFooterAdapterItem
import com.`is`.android.views.elevator.old.model.ElevatorHeaderAdapterItem
import com.`is`.android.views.othermodes.OtherModeViewModel
import com.`is`.android.views.othermodes.OtherModesTabFragment
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2Fragment
import com.`is`.android.views.widget.FavoriteWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/** Elevators of a stop, a favourite departure and its widget and the other modes (the network plans: NetworkPlansTest). */
@RunWith(RobolectricTestRunner::class)
class MoreSchedulesTest {

    @get:Rule
    val backend = BackendRule()
    private lateinit var app: SchedulesApp

    @Before
    fun launch() {
        app = SchedulesApp(backend.server).launch()
    }

    @After
    fun close() = app.close()

    /**
     * Builds ElevatorActivity from its own intent rather than navigating to it; setup takes it
     * through create, start and resume.
     */
    private fun elevators(stopAreaId: String): ElevatorActivity =
        Robolectric.buildActivity(ElevatorActivity::class.java, ElevatorActivity.getIntent(app.activity, stopAreaId, null, true)).setup().get()

    @Test
    fun anUnknownStopHasNoElevatorInformation() {
        val activity = elevators("SA:NOWHERE")
        val status = activity.findViewById<TextView>(R.id.text_elevator_api_status)
        // The wait returns once the status view is visible; only then is its text compared with
        // the error string.
        app.waitFor("the message") { status.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(app.activity.getString(R.string.elevator_api_error), status.text.toString())
    }

    @Test
    fun theElevatorsOfAStopShowTheirStateAndTheStopsTips() {
        val activity = elevators("SA:GARE")
        val list = activity.findViewById<RecyclerView>(android.R.id.list)
        // item returns null for adapters it can't read, so the !! throws; waitFor treats that as
        // not yet and retries until exactly four rows are read.
        val rows = app.waitFor("the elevators") {
            (0 until list.adapter!!.itemCount).map { app.item(list.adapter!!, it)!! }.takeIf { it.size == 4 }
        }
        // The order header, two elevators, footer is compared by class.
        assertEquals(listOf(ElevatorHeaderAdapterItem::class, ElevatorAdapterItem::class, ElevatorAdapterItem::class, ElevatorFooterAdapterItem::class),
            rows.map { it::class })
        val states = rows.filterIsInstance<ElevatorAdapterItem>().map { it.stateStringToDisplay }
        // One elevator is available and the other is not, in that order.
        assertEquals(listOf(app.activity.getString(R.string.elevator_state_available), app.activity.getString(R.string.elevator_state_not_available)), states)
    }

    private fun widgetView(): View {
        // With no launcher to place widgets, the shadow manager creates one and onUpdate is called
        // directly to fill it; getViewFor then returns the view drawn for that id.
        val manager = shadowOf(AppWidgetManager.getInstance(app.app))
        // single() requires exactly one widget id back.
        val id = manager.createWidgets(FavoriteWidget::class.java, R.layout.favorite_widget, 1).single()
        FavoriteWidget().onUpdate(app.app, AppWidgetManager.getInstance(app.app), intArrayOf(id))
        return manager.getViewFor(id)
    }

    @Test
    fun theWidgetWithoutFavouritesInvitesToAddOne() {
        val view = widgetView()
        // Before any favourite exists, the widget's no-favourites view must become visible.
        app.waitFor("the no-favourite view") { view.findViewById<View>(R.id.no_favorites_view).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun theStarOfALinesDeparturesMakesThemAFavouriteThatTheFavTabTheHomeCardAndTheWidgetShow() {
        app.openStopOfLine("T1", 2) // Gare Centrale
        // Waiting until the star is shown with a width makes sure the toolbar is laid out before
        // the tap.
        app.waitFor("the star") { app.activity.findViewById<View>(R.id.favorite_next_departure_button)?.takeIf { it.isShown && it.width > 0 } }
        val star = app.activity.findViewById<View>(R.id.toolbar_custom_view_id) // the layout around the star takes its taps
        star.performClick()
        // value waits past LOADING; singleOrNull requires exactly one favourite, so none or a
        // duplicate keeps the wait going until it times out.
        val favourite = app.waitFor("the favourite") { app.value(FavoritesManager.getInstance(app.app).favoriteSchedules).data?.singleOrNull() }
        // Joining both ids checks line and stop in one assertion, as in "T1 SA:GARE".
        assertEquals("T1 SA:GARE", favourite.line.id + " " + favourite.stopArea.id)
        // The star's content description switching to the remove label is how its on state is
        // read.
        app.waitFor("the star turned on") { star.contentDescription?.takeIf { it == app.activity.getString(R.string.remove_schedule_to_favorite) } }

        // Two backs undo the two steps openStopOfLine took, the stop's departures and then the
        // line's detail, to reach the hub.
        app.activity.navController.popBack()
        app.activity.navController.popBack()
        val hub = app.screen<SchedulesTabFragment>()
        // Page 0 is the Fav tab, which the hub left on its own while it was empty.
        hub.pager.currentItem = 0
        val fav = app.screen<FavoriteNextDeparturesV2Fragment>()
        // The row counts as ready once its realtime layout has more than one child and the last
        // child has a height, so the times are laid out.
        val row = app.waitFor("the Fav tab's row with its departures") {
            fav.view?.findViewById<RecyclerView>(R.id.results_list)?.findViewHolderForAdapterPosition(0)
                ?.takeIf { it.itemView.findViewById<ViewGroup>(R.id.realtime_layout).run { childCount > 1 && getChildAt(childCount - 1).height > 0 } }
        }.itemView as ViewGroup
        assertEquals("Gare Centrale", row.findViewById<TextView>(R.id.stop_name).text.toString())
        // the row shows its line beside the stop's name, then each next time with its destination, one below the other
        fun place(id: Int) = row.findViewById<View>(id).let { view -> Rect().also { view.getDrawingRect(it); row.offsetDescendantRectToMyCoords(view, it) } }
        val inRow = Rect(0, 0, row.width, row.height)
        val line = place(R.id.line_info_layout)
        val stop = place(R.id.stop_name)
        // The line badge must be non-empty, lie inside the row and not overlap the stop name.
        assertTrue("$line $stop in $inRow", !line.isEmpty && inRow.contains(line) && inRow.contains(stop) && !Rect.intersects(line, stop))
        val times = row.findViewById<ViewGroup>(R.id.realtime_layout).run { (0 until childCount).map { getChildAt(it) } }
        val places = times.map { time -> Rect().also { time.getDrawingRect(it); row.offsetDescendantRectToMyCoords(time, it) } }
        // Each time lies inside the row and below the stop name, and each ends above the next one
        // starts: a bottom of 120 followed by a top of 130 passes, a top of 110 fails.
        assertTrue("$places in $inRow", places.all { !it.isEmpty && inRow.contains(it) && it.top >= stop.bottom } && places.zipWithNext().all { (a, b) -> a.bottom <= b.top })
        assertTrue(times.all { it.findViewById<TextView>(R.id.destination_text).text.isNotEmpty() })
        // the card stands for the favourite's direction: a time names it once, by its destination
        assertEquals(times.map { 1 }, times.map { time -> app.shownTexts(time).count { it == "Université" } })

        val bar = app.activity.binding.bottomNavigation
        // Item 0 of the bottom bar opens the home, as item 1 opens the lines in openSchedules.
        bar.selectedItemId = bar.menu.getItem(0).itemId
        val home = app.screen<HomeBottomSheetFragment>()
        // The home's bottom-sheet list must hold exactly one FavoriteSchedule.
        app.waitFor("the home card") { home.viewModel.bottomSheetList.value?.filterIsInstance<FavoriteSchedule>()?.singleOrNull() }

        // A widget made now, after the favourite exists, must show its departures.
        val view = widgetView()
        val destination = app.waitFor("the first departure") {
            view.findViewById<TextView>(R.id.destination_text_1).takeIf { it.text.isNotEmpty() }
        }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.nextDepartures).visibility)
        // Either end of T1 is accepted, since the test doesn't fix which departure comes first.
        assertTrue(destination.text.toString() in setOf("Université", "Port des Sables"))
    }

    @Test
    fun theOtherModesListTheBikeSharingStationsOfTheNetwork() {
        app.activity.navController.navigate(OtherModesTabFragment())
        val screen = app.screen<OtherModesTabFragment>()
        // The other-modes screen has six tabs.
        assertEquals(6, screen.pager.adapter!!.count)
        // The view model is taken from the fragment through Koin's getViewModel.
        val viewModel = screen.getViewModel<OtherModeViewModel>()
        val stations = app.waitFor("the bike sharing stations") {
            // Stations are read from the view model's per-mode data under
            // Modes.BIKESHARINGSTATION, once that list is non-empty.
            viewModel.observableListData[Modes.BIKESHARINGSTATION]?.value?.takeIf { it.isNotEmpty() }
        }
        // Compared as a set, so the order of the stations doesn't matter.
        assertEquals(setOf("Vélos Gare Centrale", "Vélos Marché Central"), stations.map { it.name }.toSet())
    }
}

/** The value of [data] once it is no longer loading. */
internal fun <T> SchedulesApp.value(data: LiveData<Resource<T>>): Resource<T> {
    // Holds the latest value the observer delivered.
    var last: Resource<T>? = null
    // observeForever needs no lifecycle owner, so the data is observed with no screen involved.
    data.observeForever { last = it }
    // A null or LOADING value keeps the wait going; the first value with any other status is
    // returned.
    return waitFor("the favourites") { last?.takeIf { it.status != Status.LOADING } }
}
