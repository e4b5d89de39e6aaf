package com.calberio.tod

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.HomeApp
import com.calberio.homearoundme.ui.home.HomeBottomSheetFragment
import com.calberio.sdk.feature.auth.UserRepository
import com.calberio.tod.ui.trips.details.TripDetailsFragment
import com.calberio.tod.ui.trips.live.TripLiveFragment
import com.`is`.android.R
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod
import com.ncapdevi.fragnav.NavListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * The signed-in user's on-demand (TOD) trips on the home card; a card opens the trip's
 * detail, its live part the trip's live screen.
 */
@RunWith(RobolectricTestRunner::class)
class TodTripsTest {

    @get:Rule
    val backend = BackendRule()

    /** The demo account signed in, then the app started on its home sheet. */
    private fun homeOfTheDemoUser(): Pair<HomeApp, HomeBottomSheetFragment> {
        val app = HomeApp()
        assertTrue(runBlocking { app.koin<UserRepository>().login("demo", "calbe-demo", null) } is Result.Success)
        app.launch()
        return app to app.waitFor("the home sheet") { app.find<HomeBottomSheetFragment>()?.takeIf { it.view != null } }
    }

    /** The home card of the trip [id], once the sheet lists it. */
    private fun card(app: HomeApp, sheet: HomeBottomSheetFragment, id: String): View {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
        // the other cards land meanwhile and move it: its row is the one holding the trip once the list shows it
        return app.waitFor("the card of $id") {
            val index = sheet.viewModel.bottomSheetList.value?.indexOfFirst { it is UserJourneyTod && it.id == id }?.takeIf { it >= 0 }
            index?.takeIf { it < list.adapter!!.itemCount }?.let { list.scrollToPosition(it) }
            app.idle()
            index?.let { list.findViewHolderForAdapterPosition(it) }?.itemView?.takeIf { row ->
                row.findViewById<TextView>(R.id.departure).text.isNotEmpty() &&
                    (sheet.viewModel.bottomSheetList.value?.getOrNull(index) as? UserJourneyTod)?.fromAddress == row.findViewById<TextView>(R.id.departure).text.toString()
            }
        }
    }

    private fun HomeApp.screen(): Any? = (activity as NavListener).navController.currentFragment

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aTripCardOpensTheTripDetail() {
        val (app, sheet) = homeOfTheDemoUser()

        card(app, sheet, "TOD:1").findViewById<View>(R.id.user_journey_item).performClick()

        val detail = app.waitFor("the trip detail") { (app.screen() as? TripDetailsFragment)?.view?.takeIf { it.text(R.id.from_address).isNotEmpty() } }
        assertEquals("12 Rue du Palais, Calbe", detail.text(R.id.from_address))
        assertEquals("P+R Les Dunes, Calbe", detail.text(R.id.to_address))
        assertEquals(app.app.getString(R.string.tod_home_item_oneway), detail.text(R.id.trip_kind))
        assertEquals(app.app.getString(R.string.tod_trip_status_planned), detail.text(R.id.trip_status))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.error_message).visibility)
    }

    @Test
    fun theLivePartOfACardOpensTheTripsLiveState() {
        val (app, sheet) = homeOfTheDemoUser()

        card(app, sheet, "TOD:1").findViewById<View>(R.id.live_layout).performClick()

        val live = app.waitFor("the live state") { (app.screen() as? TripLiveFragment)?.view?.takeIf { it.text(R.id.vehicleType).isNotEmpty() } }
        assertEquals("Minibus TAD 3", live.text(R.id.vehicleType))
        assertEquals(app.app.getString(R.string.tod_journey_live_vehicle_status_on_time), live.text(R.id.vehicleStatus))
        assertEquals(app.app.getString(R.string.tod_journey_live_driver_arrive), live.text(R.id.liveInformation))
    }

    @Test
    fun aCardShowsItsTripsLiveStateOnceItComes() {
        val (app, sheet) = homeOfTheDemoUser()
        card(app, sheet, "TOD:1")
        val trip = sheet.viewModel.bottomSheetList.value!!.first { it is UserJourneyTod && it.id == "TOD:1" } as UserJourneyTod

        // the live state comes after the card was bound, as the card's live part asks for it
        sheet.viewModel.getLiveUserJourney(app.app, trip)

        val live = app.waitFor("the live state on the card") { card(app, sheet, "TOD:1").findViewById<View>(R.id.live_layout).takeIf { it.text(R.id.vehicleType).isNotEmpty() } }
        assertEquals("Minibus TAD 3", live.text(R.id.vehicleType))
        assertEquals(View.VISIBLE, live.visibility)
    }

    @Test
    fun anUnknownTripOrAFailedLiveRequestShowsTheError() {
        val (app, sheet) = homeOfTheDemoUser()

        // a trip with no vehicle yet: the live request is refused
        card(app, sheet, "TOD:2").findViewById<View>(R.id.live_layout).performClick()
        app.waitFor("the live error") { (app.screen() as? TripLiveFragment)?.view?.takeIf { it.findViewById<View>(R.id.error_message).visibility == View.VISIBLE } }

        // a trip that is not among the user's journeys (gone since the card was listed)
        sheet.findNavController().navigateToFeatureFragment(Feature.Tod.TRIP_DETAIL_FRAGMENT, bundleOf(Feature.Tod.INTENT_USER_JOURNEY_ID to "TOD:GONE"))
        val detail = app.waitFor("the detail error") {
            (app.screen() as? TripDetailsFragment)?.view?.takeIf { it.findViewById<View>(R.id.error_message).visibility == View.VISIBLE }
        }
        assertEquals("", detail.text(R.id.from_address))
    }
}
