/*
 * Drives a NavigationManager with raw positions along the test itinerary and checks what its
 * listeners are told: snapping, distances and time, off-track reports, a merged via point, and
 * recalculation through a client pointed at a local MockWebServer. Each listener is a recording
 * proxy that appends every call's name to events and every NavigationProgress argument to
 * progresses. Asynchronous recalculation outcomes are awaited by idling Robolectric's main looper.
 */
package fr.nornetor.core.navigation

import android.os.Looper
import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.TestItinerary
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.webservices.ItineraryClientOkHttp
import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NavigationManagerTest {

    private val server = MockWebServer()
    private val itinerary = TestItinerary.parse()
    private val events = mutableListOf<String>()
    private val progresses = mutableListOf<NavigationProgress>()
    private lateinit var manager: NavigationManager

    /** A listener of type T that records each call's name (and progress) in the order received. */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            events += method.name
            // Every call on the proxy is recorded and answered with null, including equals or
            // hashCode. java.lang.reflect.Proxy turns that null into a NullPointerException for a
            // method that returns a primitive.
            args?.filterIsInstance<NavigationProgress>()?.let { progresses += it }
            null
        } as T

    @Before
    fun setUp() {
        server.start()
        val context = RuntimeEnvironment.getApplication()
        NornetorSdk.setup(context, "test-key")
        // Recalculation requests go to the mock server, which answers with whatever the test has
        // enqueued.
        val client = ItineraryClientOkHttp(OkHttpClient(), NornetorApiUrlBuilder(server.url("/").toString()))
        manager = NavigationManager(context, NavigationEngine(), client)
        manager.setProgressListener(recorder())
        manager.setLifecycleListener(recorder())
        manager.setRecalculateListener(recorder())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Returns the last progress produced by this one update, or null when the update reported no
     * progress.
     */
    private fun moveTo(latitude: Double, longitude: Double): NavigationProgress? {
        val before = progresses.size
        manager.updateLocation(GeoPoint(latitude, longitude))
        return progresses.drop(before).lastOrNull()
    }

    /** The client's thread posts a recalculation's event before it clears isRecalculating: both are waited for. */
    private fun awaitEvent(name: String) {
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5 s, idling the main looper every 10 ms so that tasks posted from the
        // client's thread get to run.
        while ((name !in events || manager.isRecalculating) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("$name not received: $events", name in events)
    }

    @Test
    fun followsPositionsAlongTheItineraryToTheArrival() {
        manager.startNavigation(itinerary)
        assertEquals(listOf("onNavigationStarted"), events)

        // 33 m up Rue A, 8 m east of it: 189 m to the right turn, then 118 m on Rue B
        val start = moveTo(45.0003, 5.0001)!!
        // Worked: from 45.0003 to the turn at 45.002 is 0.0017° of latitude, about 189 m, and
        // 0.0015° of longitude at 45° north is about 118 m. The 8 m east is about 0.0001° of
        // longitude, which snapping drops, back to 5.0.
        assertEquals(5.0, start.snappedLocation.longitude, 1e-9)
        assertEquals("HEAD_ON", start.previousInstruction.type)
        assertEquals("TURN_RIGHT", start.currentInstruction.type)
        assertEquals(189.0, start.distanceToNextInstruction, 3.0)
        assertEquals(307.0, start.distanceToArrival, 3.0)
        // 307 m in 69 s is an average of about 4.45 m/s, some 16 km/h.
        assertEquals(69, start.timeToArrival)

        // 0.0005° of latitude short of the turn is about 55.6 m.
        assertEquals(55.0, moveTo(45.0015, 5.0)!!.distanceToNextInstruction, 3.0)

        val onRueB = moveTo(45.002, 5.0008)!!
        assertEquals("TURN_RIGHT", onRueB.previousInstruction.type)
        assertEquals("REACHED_YOUR_DESTINATION", onRueB.currentInstruction.type)
        assertTrue(onRueB.isLastItineraryInstruction)
        assertFalse("onNavigationReachedArrival" in events)

        // 5.00145 is about 4 m short of the end at 5.0015; across both updates the arrival is
        // reported exactly once.
        moveTo(45.002, 5.00145)
        moveTo(45.002, 5.0015)
        assertEquals(1, events.count { it == "onNavigationReachedArrival" })
    }

    @Test
    fun offRoutePositionsAreReportedOffTrack() {
        moveTo(45.0003, 5.0)
        assertEquals("nothing is reported before the start", emptyList<String>(), events)

        manager.startNavigation(itinerary)
        // 45.01 lies about 890 m north of the turn onto Rue B.
        moveTo(45.01, 5.0)
        assertEquals("onNavigationOffTrack", events.last())

        moveTo(45.002, 5.0008)
        assertEquals("onNavigationProgressChanged", events.last())
        // back on Rue A: the rider cannot snap back behind the progress already made
        moveTo(45.0003, 5.0)
        assertEquals("onNavigationOffTrack", events.last())

        manager.stopNavigation()
        // An update after the stop reports nothing, so the stop event stays last.
        moveTo(45.002, 5.0015)
        assertEquals("onNavigationStopped", events.last())
    }

    @Test
    fun aViaPointOnTheSameRoadIsMergedIntoThePreviousInstruction() {
        // This changes the field's itinerary before the start, so instruction 1 becomes a via
        // point on Rue A itself.
        itinerary.sections[0].instructions[1].apply { type = "REACH_VIA_LOCATION"; roadName = "Rue A"; roadType = "RESIDENTIAL" }
        manager.startNavigation(itinerary)

        val instructions = manager.currentSection.instructions
        assertEquals(listOf("HEAD_ON", "REACHED_YOUR_DESTINATION"), instructions.map { it.type })
        assertEquals(listOf(0, 1), instructions.map { it.index })
        // 340 m is the whole route from Rue A's start at 45.0: about 222 m up to 45.002, plus 118
        // m along Rue B, with the two merged legs summed.
        assertEquals(340, instructions[0].distanceToNextInstruction)
        assertEquals(340, instructions[1].distanceFromPreviousInstruction)
        assertEquals("REACHED_YOUR_DESTINATION", moveTo(45.0003, 5.0)!!.currentInstruction.type)
    }

    @Test
    fun recalculatesFromTheRiderPositionThroughTheClient() {
        manager.startNavigation(itinerary)
        moveTo(45.0003, 5.0)
        moveTo(45.002, 5.0008)

        server.enqueue(MockResponse().setBody(TestItinerary.json))
        manager.recalculate(Waypoint("here", 45.0021, 5.0008))
        // recalculate returns before the answer arrives. The flag stays up until the client's
        // thread has posted the outcome.
        assertTrue(manager.isRecalculating)
        awaitEvent("onNavigationRecalculationSuccess")
        // takeRequest hands back the request the mock server recorded for the recalculation above.
        val body = server.takeRequest().body.readUtf8()
        // from here to the arrival still ahead on the last leg, keeping the bike mode in use
        assertTrue(body, body.contains("\"waypoints\":[{\"title\":\"here\",\"latitude\":45.0021,\"longitude\":5.0008},{\"title\":\"Work\""))
        assertTrue(body, body.contains("\"navigationDetails\":{\"transportMode\":\"BIKE\"}"))
        assertFalse(manager.isRecalculating)
        assertNotSame(itinerary, manager.currentItinerary)
        assertEquals("route-1", manager.currentItinerary.id)

        // an empty answer leaves the rider on the current itinerary
        server.enqueue(MockResponse().setBody("[]"))
        manager.recalculate(Waypoint("here", 45.0021, 5.0008))
        awaitEvent("onNavigationRecalculationFail")
        assertFalse(manager.isRecalculating)
    }

    @Test
    fun stoppingCancelsARecalculationStillUnderWay() {
        manager.startNavigation(itinerary)
        moveTo(45.0003, 5.0)
        // The 300 ms body delay keeps the answer in flight when stopNavigation runs.
        server.enqueue(MockResponse().setBody(TestItinerary.json).setBodyDelay(300, TimeUnit.MILLISECONDS))
        manager.recalculate(Waypoint("here", 45.0021, 5.0008))
        manager.stopNavigation()

        // the stopped navigation takes no new itinerary
        awaitEvent("onNavigationRecalculationFail")
        assertFalse("onNavigationRecalculationSuccess" in events)
        assertNull(manager.currentItinerary)
    }
}
