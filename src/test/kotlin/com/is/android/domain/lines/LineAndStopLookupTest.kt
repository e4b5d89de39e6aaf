/*
 * Exercises the line and stop look-ups through the app's Koin graph and the Contents singleton
 * against BackendRule's network. It covers the bus-line stops use case, the line manager's kept
 * lines and colours, and the stop area manager's text search. Each test clears Contents' static
 * instance and launches the app, so the managers come from the fresh graph. Suspending calls run
 * under runBlocking, and the callback-based search is awaited by idling the main looper until a
 * ManagerInterface callback records an outcome.
 */
package com.`is`.android.domain.lines

import android.graphics.Color
import com.calberio.core.utilities.result.Result
import com.`is`.android.Contents
import com.`is`.android.data.line.model.LineStops
import com.`is`.android.data.local.ManagerInterface
import com.`is`.android.domain.AppUnderTest
import com.`is`.android.domain.network.location.stop.StopAreaManager
import com.`is`.android.domain.usecases.realtime.GetBusLineStopsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule

/**
 * The line and stop look-ups the schedules screens make, against the backend stand-in's network.
 */
@RunWith(RobolectricTestRunner::class)
class LineAndStopLookupTest {

    @get:Rule
    val backend = BackendRule()

    /** Contents is a process-wide singleton: each test's app gets its own, on its own Koin graph. */
    @Before
    fun forgetTheContentsOfTheLastApp() {
        Contents::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aLinesStopsComeInBothDirections() {
        AppUnderTest.launch()

        // The use case is called through its invoke operator; the cast throws ClassCastException
        // if an error comes back.
        val stops = runBlocking { AppUnderTest.koin<GetBusLineStopsUseCase>()("T1") } as Result.Success<LineStops>

        // The outward direction is named after its last stop.
        assertEquals("Université", stops.data.outwardDirection!!.name)
        assertEquals(listOf("Port des Sables", "Hôtel de Ville", "Gare Centrale", "Université"), stops.data.outwardDirection!!.stops.map { it.name })
        // The return direction runs the same stops in reverse, checked by id here and by name
        // above.
        assertEquals(listOf("SP:UNIV", "SP:GARE", "SP:HDV", "SP:PORT"), stops.data.returnDirection!!.stops.map { it.id })
    }

    @Test
    fun aLineTheNetworkDoesNotHaveIsAnError() {
        AppUnderTest.launch()

        val result = runBlocking { AppUnderTest.koin<GetBusLineStopsUseCase>()("NOPE") }

        // The result's text is the assertion message, so a failure shows what came back instead.
        assertTrue(result.toString(), result is Result.Error)
    }

    @Test
    fun theNetworksLinesAreKeptWithTheirColours() {
        AppUnderTest.launch()
        val lineManager = Contents.get().lineManager

        // The look-ups that follow read what this call kept in lineManager.
        runBlocking { lineManager.callLines(RuntimeEnvironment.getApplication(), "PT_SCHEDULES_LINES_V1", null) }

        assertEquals("1", lineManager.getLineById("B1")!!.sname)
        // The colour is compared as an ARGB int: "#6A1B9A" parses to 0xFF6A1B9A.
        assertEquals(Color.parseColor("#6A1B9A"), lineManager.getLineColorForLine("B1"))
        // An unknown id gives null, not an exception.
        assertNull(lineManager.getLineById("NOPE"))
    }

    @Test
    fun aStopSearchKeepsTheStopsFound() {
        AppUnderTest.launch()
        // Written by the callbacks on the main looper and read by idleUntil.
        var outcome = ""
        val callback = object : ManagerInterface {
            override fun onDataReady() { outcome = "ready" }
            override fun onDataError(error: Exception) { outcome = "error" }
            override fun onDataEmpty() { outcome = "empty" }
        }
        val manager = Contents.get().stopAreaManager

        // Results are kept under CONTEXT_STOPS, the key read back below.
        manager.callStopAreas(RuntimeEnvironment.getApplication(), StopAreaManager.CONTEXT_STOPS, "port", 5, callback)
        // The returned flag is ignored: if no callback comes within five seconds, the assertions
        // fail instead.
        AppUnderTest.idleUntil { outcome.isNotEmpty() }
        // The names are copied before the second search, so this is what the first search kept.
        val found = manager.getStopAreasWithContext(StopAreaManager.CONTEXT_STOPS)!!.map { it.name }
        // also() clears outcome before the call, so the wait below needs a new callback and does
        // not reuse "ready".
        manager.callStopAreas(RuntimeEnvironment.getApplication(), StopAreaManager.CONTEXT_STOPS, "nowhere", 5, callback.also { outcome = "" })
        AppUnderTest.idleUntil { outcome.isNotEmpty() }

        assertEquals(listOf("Port des Sables"), found)
        assertEquals("empty", outcome)
        // an empty answer leaves the stops found before
        assertEquals(listOf("Port des Sables"), manager.getStopAreasWithContext(StopAreaManager.CONTEXT_STOPS)!!.map { it.name })
    }
}
