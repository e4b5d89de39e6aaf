/*
 * Opens transport guidance and builds the GPX exporter dialog from the journey and the stops
 * watched by geofences. It clicks the dialog's save button and reads the file written to the app's
 * external files directory. One test compares the track points with the stops. The other checks
 * that a slash in the departure name still gives a file in that directory.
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
 * The GPX track of a guided journey saved to the app's files, from stop to stop for a
 * journey, along the itinerary for a bike ride.
 */
@RunWith(RobolectricTestRunner::class)
class GpxExportTest {
    @get:Rule val backend = BackendRule()

    private fun trackPoints(file: File) = Regex("<trkpt lat=\"([-0-9.]+)\" lon=\"([-0-9.]+)\">").findAll(file.readText())
        .map { it.groupValues[1].toDouble() to it.groupValues[2].toDouble() }.toList()

    @Test
    fun theExporterSavesATrackThroughTheJourneyStops() {
        val app = GuidingApp().launch()
        app.openGuidance(RouteTabs.Itinerary.TRANSPORT)
        val manager = app.get<GuidingManager>()
        // Stops come in the map's iteration order, and the assertion below expects the track in
        // that same order.
        val stops = manager.geofencesStops.values.toList()

        val dialog = GpxExporterDialogFragment.newInstance(manager.journey, stops)
        dialog.show(app.activity.supportFragmentManager, "gpx")
        // Idling lets the dialog create its view before requireView is called.
        app.idle()
        dialog.requireView().findViewById<View>(R.id.gpxSaveBT).performClick()

        val name = "GPX_${manager.journey.from?.displayName}_${manager.journey.to?.displayName}.gpx"
        val file = File(app.app.getExternalFilesDir(null), name)
        // each stop is a pause: two points in the same place
        assertEquals(stops.flatMap { listOf(it.lat to it.lon, it.lat to it.lon) }, trackPoints(file))
    }

    @Test
    fun aJourneyFromAPlaceWhoseNameHoldsASlashIsSaved() {
        val app = GuidingApp().launch()
        app.openGuidance(RouteTabs.Itinerary.TRANSPORT)
        val manager = app.get<GuidingManager>()
        // The name is changed on the manager's own journey before the dialog is built, so the
        // export uses it.
        manager.journey.from?.name = "Gare SNCF / Centre"

        val dialog = GpxExporterDialogFragment.newInstance(manager.journey, manager.geofencesStops.values.toList())
        dialog.show(app.activity.supportFragmentManager, "gpx")
        app.idle()
        dialog.requireView().findViewById<View>(R.id.gpxSaveBT).performClick()

        // The slash, a path separator, becomes an underscore in the file name, so the file lands
        // in the files directory rather than in a subfolder.
        assertTrue(File(app.app.getExternalFilesDir(null), "GPX_Gare SNCF _ Centre_${manager.journey.to?.displayName}.gpx").exists())
    }
}
