/*
 * Drives the guiding screen for a bike ride under Robolectric against the backend rule, and checks
 * the navigation states the bike view model reports as the device moves. Each test opens bike
 * guidance through GuidingApp and waits until the status is READY. It then reads the single
 * itinerary line the view model holds and clicks the ride card's button. Points of that line go to
 * DeviceLocation one at a time, with the app let idle after each. After each phase the test reads
 * back the status, the progress and the button label.
 */
package com.`is`.android.views.guiding

import com.calberio.model.core.data.layouts.RouteTabs
import com.google.android.material.button.MaterialButton
import com.`is`.android.R
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.guiding.model.getGuidingSteps
import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule

/**
 * Bike turn-by-turn navigation of a bike journey's ride, along the itinerary the
 * bike-routing host computes, following the device's positions.
 */
@RunWith(RobolectricTestRunner::class)
class BikeNavigationTest {
    /**
     * Serves the app's requests during each test; the last test points bike routing back at its
     * bikeRoutingUrl when it ends.
     */
    @get:Rule val backend = BackendRule()

    /** The SDK takes a key without spaces; the host it calls is the stand-in, which needs none. */
    @Before
    fun sdkKey() = NornetorSdk.setup(RuntimeEnvironment.getApplication(), "stand-in")

    /**
     * Pairs the launched app with the opened guiding fragment, so the tests reach the view model,
     * its status and the ride card without repeating the lookups.
     */
    private class Bike(val app: GuidingApp, val guiding: GuidingFragment) {
        val viewModel: BikeGuidingViewModel = guiding.getViewModel()
        // First element of the guidingStatus pair; null until the view model has published a
        // status.
        val status get() = viewModel.guidingStatus.value?.first

        /** The ride's card button: start, stop, or the itinerary in a maps app. */
        fun rideButton(): MaterialButton {
            val pager = app.stepsPager(guiding)
            val steps = app.get<GuidingManager>().journey.getGuidingSteps()
            val ride = steps.indexOfFirst { it is GuidingStep.ExtendedInfo.Bike }
            // The ride's index among the journey's guiding steps is used as the pager position.
            // Scrolling to it lets the RecyclerView create the holder, and waitFor retries until
            // that holder and its button exist.
            pager.scrollToPosition(ride)
            return app.waitFor("the ride's card") {
                pager.findViewHolderForAdapterPosition(ride)?.itemView?.findViewById<MaterialButton>(R.id.step_overflow)
            }
        }

        // Each point is a separate location fix followed by idle, so the app handles every fix
        // before the next one arrives.
        fun moveAlong(points: List<com.calberio.maps.model.LatLng>) = points.forEach {
            DeviceLocation.moveTo(it.latitude, it.longitude)
            app.idle()
        }
    }

    private fun openBikeGuidance(): Bike {
        val app = GuidingApp().launch()
        return Bike(app, app.openGuidance(RouteTabs.Itinerary.BIKE))
    }

    @Test
    fun theRideIsNavigatedAlongTheItineraryToTheArrival() {
        val bike = openBikeGuidance()
        val app = bike.app
        app.waitFor("the bike itinerary") { bike.status.takeIf { it == NavigationStatus.READY } }
        // single() requires exactly one itinerary line. More than two points keeps both halves
        // below non-empty: with 10 points, the first 5 are ridden before IN_PROGRESS is checked
        // and the last 5 lead to FINISHED.
        val itinerary = bike.viewModel.itineraryPoints.value!!.single()
        assertTrue(itinerary.size > 2)
        assertEquals(app.app.getString(R.string.nornetor_start_guidance), bike.rideButton().text.toString())

        // Clicking the start label starts navigation; the same button then carries the stop label.
        bike.rideButton().performClick()
        app.idle()
        bike.moveAlong(itinerary.take(itinerary.size / 2))
        assertEquals(NavigationStatus.IN_PROGRESS, bike.status)
        // Half way along, the progress must exist with some distance still left to the arrival.
        val halfWay = bike.viewModel.bikeNavigationProgress.value!!
        assertTrue(halfWay.distanceToArrival > 0)
        assertEquals(app.app.getString(R.string.nornetor_stop_guidance), bike.rideButton().text.toString())

        bike.moveAlong(itinerary.drop(itinerary.size / 2))
        assertEquals(NavigationStatus.FINISHED, bike.status)
    }

    @Test
    fun leavingTheItineraryIsOffTrackAndTheButtonStopsTheNavigation() {
        val bike = openBikeGuidance()
        val app = bike.app
        app.waitFor("the bike itinerary") { bike.status.takeIf { it == NavigationStatus.READY } }
        val itinerary = bike.viewModel.itineraryPoints.value!!.single()
        bike.rideButton().performClick()
        // Two fixes on the line start tracking before the device leaves it.
        bike.moveAlong(itinerary.take(2))

        // Adding 0.01 degree of latitude puts the device about 1.1 km north of the second point,
        // far from the line, so the status becomes OFF_TRACK and no progress is held.
        DeviceLocation.moveTo(itinerary[1].latitude + 0.01, itinerary[1].longitude)
        app.idle()
        assertEquals(NavigationStatus.OFF_TRACK, bike.status)
        assertNull(bike.viewModel.bikeNavigationProgress.value)

        // Off track, the same button still stops navigation; afterwards the journey from
        // guidingStatus must not count as guided.
        bike.rideButton().performClick()
        app.idle()
        assertEquals(NavigationStatus.STOPPED, bike.status)
        assertFalse(bike.viewModel.isGuidanceInProgress(bike.viewModel.guidingStatus.value?.second?.journey))
    }

    @Test
    fun withoutTheBikeRoutingHostTheRideOffersTheItineraryInAMapsApp() {
        // Points the API builder at a local base where the routing request fails; the finally
        // block builds it again with the backend's URL so later tests route normally.
        NornetorApiUrlBuilder("http://127.0.0.1:9/")
        try {
            val bike = openBikeGuidance()
            // The button is taken before the failure is awaited; its text is read afterwards, so
            // the label checked is the one the card holds once the request has failed.
            val button = bike.rideButton()
            // the request has failed: no itinerary to follow, and nothing to export
            bike.app.waitFor("the failed request") { bike.viewModel.itineraryPoints.value }
            // waitFor returns as soon as itineraryPoints is non-null; an empty list marks the
            // failed request.
            assertTrue(bike.viewModel.itineraryPoints.value!!.isEmpty())
            assertTrue(bike.status != NavigationStatus.READY)
            // Without an itinerary the card offers the itinerary label, and the GPX export item is
            // hidden.
            assertEquals(bike.app.app.getString(R.string.guiding_steps_item_itinerary), button.text.toString())
            assertFalse(bike.viewModel.shouldShowGpxExportMenuItem())
        } finally {
            NornetorApiUrlBuilder(backend.server.bikeRoutingUrl)
        }
    }
}
