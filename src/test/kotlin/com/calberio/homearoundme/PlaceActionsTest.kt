/*
 * Opens places found near GARE_CENTRALE through the action button of their around me detail, and
 * checks what each screen lists. openThroughItsAction switches to around me, requests the list,
 * waits for the place that pick finds, opens its detail, taps the action button and returns the
 * view of the fragment of type T that becomes current. rows waits for an exact adapter count, and
 * texts collects every TextView's text so the screens can be checked by name.
 */
package com.calberio.homearoundme

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import com.`is`.android.views.serveractionviews.bikestationdetail.BikeStationDetailFragment
import com.`is`.android.views.serveractionviews.carvehicledetail.list.CarVehicleListFragment
import com.`is`.android.views.serveractionviews.chargingstationdetail.ChargingStationDetailFragment
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment
import com.`is`.android.views.serveractionviews.kickscooterstationdetail.KickScooterStationDetailFragment
import com.ncapdevi.fragnav.NavListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * A place's server action (the button of its detail in around me) opens the screen of the
 * place with the backend's data: the bikes of a bike-sharing station, the scooters of a
 * kick-scooter station, the cars of a car-sharing station and then one car, the sockets of a
 * charging station.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceActionsTest {

    @get:Rule
    val backend = BackendRule()

    /** Around me at Gare Centrale, the detail of the place [pick] finds, a tap on its action button. */
    private inline fun <reified T : Fragment> HomeApp.openThroughItsAction(crossinline pick: (List<ListItem>) -> ListItem?): View {
        // The home getter waits on every access, so it is read once here.
        val home = home
        home.launchAroundMe()
        waitFor("around me") { home.viewModel.currentMode.takeIf { it == HomeMode.AROUND_ME } }
        val aroundMe = home.aroundMeBottomSheetFragment!!.viewModel
        // This requests the list without waiting for the earlier one. pick returns null until its
        // place appears, which keeps the wait below going.
        aroundMe.setAroundMeListFromPosition(HomeApp.GARE_CENTRALE)
        val place = waitFor("the place") { aroundMe.aroundMeList.value?.let(pick) }
        // mode changes closer than MODE_UPDATE_DELAY to the previous one are dropped (a user's tap comes later)
        Thread.sleep(HomeViewModel.MODE_UPDATE_DELAY)
        home.viewModel.listItemClicked(place)
        // isShown is true only when the button and all its ancestors are visible. Each poll passes
        // 100 ms so the detail can show it.
        val button = home.binding.detailPrimaryActionButton
        waitFor("its action button") { passTime(100); button.takeIf { it.isShown } }.performClick()
        // The activity is cast to NavListener to reach navController. The wait returns the view of
        // the fragment, which is null until the fragment is current and has its view.
        return waitFor("the screen it opens") { ((activity as NavListener).navController.currentFragment as? T)?.view }
    }

    /**
     * Requires an exact itemCount, so a list still filling, or one with too many rows, keeps the
     * wait going.
     */
    private fun HomeApp.rows(screen: View, count: Int): RecyclerView =
        waitFor("$count rows") { screen.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.adapter?.itemCount == count } }

    /**
     * Depth-first over the view tree: each TextView gives its text and other leaf views give
     * nothing. Buttons and other TextView subclasses are counted too.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    @Test
    fun bikeStationActionListsItsDocks() {
        val app = HomeApp().launch()
        val screen = app.openThroughItsAction<BikeStationDetailFragment> { list -> list.firstOrNull { it is BikeSharingStation && it.id == "BSS:GARE" } }

        // two bikes to take, one in maintenance
        app.rows(screen, 3)
        // The wait is for one name, and the check is for the other, because the rows bind after
        // the adapter count is right.
        assertTrue(app.waitFor("the bikes' names") { screen.texts().takeIf { "Vélo 102" in it } }.contains("Vélo électrique 101"))
    }

    @Test
    fun kickScooterStationActionListsItsScooters() {
        val app = HomeApp().launch()
        val screen = app.openThroughItsAction<KickScooterStationDetailFragment> { list -> list.firstOrNull { it is KickScooterStation } }

        app.rows(screen, 2)
        assertTrue(app.waitFor("the scooters' names") { screen.texts().takeIf { "Trottinette 21" in it } }.contains("Trottinette 22"))
    }

    @Test
    fun carStationActionListsItsCarsAndACarOpensItsDetail() {
        val app = HomeApp().launch()
        val screen = app.openThroughItsAction<CarVehicleListFragment> { list -> list.firstOrNull { it is CarSharingStation } }

        val cars = app.rows(screen, 2)
        // a car with an action to take opens its detail
        app.waitFor("the first car") { cars.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.isClickable } }.performClick()

        val car = app.waitFor("the car's detail") { ((app.activity as NavListener).navController.currentFragment as? CommercialBrandItemDetailFragment)?.view }
        // The car's name appears in its detail screen's text views.
        assertTrue(app.waitFor("the car's name") { car.texts().takeIf { "Zoé bleue" in it } }.isNotEmpty())
    }

    @Test
    fun chargingStationActionListsItsSockets() {
        val app = HomeApp().launch()
        val screen = app.openThroughItsAction<ChargingStationDetailFragment> { list -> list.firstOrNull { it is ChargingStation } }

        // rows already waited for exactly 2 items. The assertion states the socket count on its
        // own.
        assertEquals(2, app.rows(screen, 2).adapter!!.itemCount)
    }
}
