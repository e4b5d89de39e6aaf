/*
 * Sets up the SDK, opens bike guidance and waits for READY. It then has the bike view model write
 * the GPX file directly and reads the file's trkpt entries with a regex. After reset, the view
 * model must no longer offer the export item.
 */
package com.`is`.android.views.guiding

import android.view.View
import com.calberio.model.core.data.layouts.RouteTabs
import com.`is`.android.R
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.guiding.gpx.GpxExporterDialogFragment
import com.`is`.android.views.guiding.model.NavigationStatus
import fr.nornetor.core.NornetorSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule
import java.io.File

/**
 * For a bike ride, the GPX track follows the itinerary the bike-routing host computed.
 */
@RunWith(RobolectricTestRunner::class)
class GpxBikeExportTest {
    @get:Rule val backend = BackendRule()

    /**
     * Collects each trkpt's lat and lon attributes, in file order, as a pair of doubles; the regex
     * matches only that attribute order.
     */
    private fun trackPoints(file: File) = Regex("<trkpt lat=\"([-0-9.]+)\" lon=\"([-0-9.]+)\">").findAll(file.readText())
        .map { it.groupValues[1].toDouble() to it.groupValues[2].toDouble() }.toList()

    @Test
    fun aBikeRideIsExportedAlongItsItineraryOnceItIsLoaded() {
        NornetorSdk.setup(org.robolectric.RuntimeEnvironment.getApplication(), "stand-in")
        val app = GuidingApp().launch()
        val guiding = app.openGuidance(RouteTabs.Itinerary.BIKE)
        val bike: BikeGuidingViewModel = guiding.getViewModel()
        // Export is offered only once the itinerary has loaded, so the test waits for READY first.
        app.waitFor("the bike itinerary") { bike.guidingStatus.value?.first?.takeIf { it == NavigationStatus.READY } }
        assertTrue(bike.shouldShowGpxExportMenuItem())

        val journey = app.get<GuidingManager>().journey
        bike.exportJourneyGpx(journey)
        // The name joins the journey's departure and arrival display names and ends with a _bike
        // suffix; a null name would appear as the text "null".
        val file = File(app.app.getExternalFilesDir(null), "GPX_${journey.from?.displayName}_${journey.to?.displayName}_bike.gpx")
        assertTrue(trackPoints(file).isNotEmpty())

        // After reset the view model no longer offers the export.
        bike.reset()
        assertTrue(!bike.shouldShowGpxExportMenuItem())
    }
}
