/*
 * Tests ItineraryClientOkHttp against a MockWebServer whose base URL, with a /backend path, is
 * handed to the URL builder. Each test can therefore enqueue a canned answer, read back the exact
 * request sent and check the parsed result. Calls are asynchronous: the Result callback collects
 * success or failure, and await blocks on a latch until one arrives. The tests cover the request's
 * method, path, query, key header and JSON body, the parsing into itineraries, sections and
 * instructions, empty and bad answers, missing arguments, and the request builder's checks.
 */
package fr.nornetor.core.itinerary

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.TestItinerary
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.exceptions.RequestBuidlerException
import fr.nornetor.core.itinerary.webservices.ItineraryClient
import fr.nornetor.core.itinerary.webservices.ItineraryClientCallback
import fr.nornetor.core.itinerary.webservices.ItineraryClientOkHttp
import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ItineraryClientTest {

    /**
     * Exactly one of success or failure is expected, each counting the latch down once; await
     * waits up to five seconds, fails the test otherwise, and returns this Result for chaining.
     */
    class Result<T : Any> : ItineraryClientCallback<T> {
        private val done = CountDownLatch(1)
        var value: T? = null
        var response: Response? = null
        var error: Throwable? = null

        /**
         * Fields are set before countDown, so the test thread returning from await sees them.
         */
        override fun success(response: T?) { value = response; done.countDown() }
        override fun failure(response: Response?, throwable: Throwable?) { this.response = response; error = throwable; done.countDown() }
        fun await() = apply { assertTrue("no answer from the client", done.await(5, TimeUnit.SECONDS)) }
    }

    private val server = MockWebServer()
    private lateinit var client: ItineraryClient

    private val home = Waypoint("Home", 45.0, 5.0)
    private val work = Waypoint("Work", 45.002, 5.0015)

    @Before
    fun setUp() {
        server.start()
        NornetorSdk.setup(RuntimeEnvironment.getApplication(), "test-key")
        // The server must be started before url() is read; the SDK key set above is what the
        // client sends in its key header.
        client = ItineraryClientOkHttp(OkHttpClient(), NornetorApiUrlBuilder(server.url("/backend").toString()))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun loadItinerariesPostsTheRequestAndParsesSectionsAndInstructions() {
        server.enqueue(MockResponse().setBody(TestItinerary.json))
        // alternatives(false) shows up as single_result=true in the query, and the SHARED bike
        // type as BSS in the body.
        val request = ItineraryRequest.Builder().waypoints(home, work).transportModes(listOf("BIKE"))
            .bikeType("SHARED").alternatives(false).build()

        val result = Result<List<Itinerary>>().also { client.loadItineraries(request, it) }.await()

        // takeRequest returns the first recorded request, the one this call made.
        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        assertEquals("/backend/api/v2/computedroutes", sent.requestUrl!!.encodedPath)
        assertEquals("true", sent.requestUrl!!.queryParameter("single_result"))
        assertEquals("false", sent.requestUrl!!.queryParameter("energy"))
        assertEquals("test-key", sent.getHeader("X-Api-Key"))
        val body = sent.body.readUtf8()
        assertTrue(body, body.contains("\"waypoints\":[{\"title\":\"Home\",\"latitude\":45.0,\"longitude\":5.0}"))
        assertTrue(body, body.contains("\"bikeType\":\"BSS\""))

        val itinerary = result.value!!.single()
        assertEquals("route-1", itinerary.id)
        assertEquals("SAFER", itinerary.type)
        assertEquals(1714636800000L, itinerary.estimatedDateOfDeparture.time)
        assertEquals("Work", itinerary.arrival.title)
        val section = itinerary.sections.single()
        assertSame(itinerary, section.itinerary)
        assertTrue(section.isBike)
        assertEquals("REGULAR", section.bikeDetails.bikeType)
        // The geometry ends on the work waypoint, and the bounds span home and work: north is
        // work's latitude 45.002, west is home's longitude 5.0.
        assertEquals(4, section.geometry.size)
        assertEquals(45.002, section.geometry[3].latitude, 1e-9)
        assertEquals(5.0015, section.geometry[3].longitude, 1e-9)
        assertEquals(45.002, itinerary.bounds.north, 1e-9)
        assertEquals(5.0, itinerary.bounds.west, 1e-9)
        // The elevation after the first lies 340 from the start, the 222 + 118 that the
        // instructions add up to.
        assertEquals(listOf(340), section.bikeDetails.elevations.drop(1).map { it.distanceFromItineraryStart })

        val instructions = section.instructions
        assertEquals(listOf("HEAD_ON", "TURN_RIGHT", "REACHED_YOUR_DESTINATION"), instructions.map { it.type })
        assertEquals(listOf(0, 1, 2), instructions.map { it.index })
        // indexInGeometry points into the section's 4-point geometry; the arrival sits on its last
        // point, index 3.
        assertEquals(listOf(0, 2, 3), instructions.map { it.indexInGeometry })
        assertEquals(listOf(0, 222, 118), instructions.map { it.distanceFromPreviousInstruction })
        assertEquals(listOf("North", "East", "East"), instructions.map { it.cardinalDirection })
        assertEquals(listOf("Grenoble", "Meylan"), instructions[0].cityNames)
        // the nameless arrival takes the road it arrives by
        assertEquals("Rue B", instructions[2].roadName)
        assertSame(section, instructions[1].section)
    }

    @Test
    fun aSharedBikeSectionNamesItsBikeSharingSystem() {
        // Inserts a bikeStations object into the fixture just before its direction key.
        val shared = TestItinerary.json.replace("\"direction\"", "\"bikeStations\": {\"bikeSharingSystemName\": \"Yélo\"}, \"direction\"")
        server.enqueue(MockResponse().setBody(shared))
        val request = ItineraryRequest.Builder().waypoints(home, work).transportModes(listOf("BIKE")).bikeType("SHARED").build()

        val result = Result<List<Itinerary>>().also { client.loadItineraries(request, it) }.await()

        assertEquals("Yélo", result.value!!.single().sections.single().bikeSharingSystemName)
    }

    @Test
    fun aDepartureDateIsSentInParisTimeAfterAnAnswerDatedInUtc() {
        val request = ItineraryRequest.Builder().waypoints(home, work).transportModes(listOf("BIKE"))
        server.enqueue(MockResponse().setBody(TestItinerary.json))
        Result<List<Itinerary>>().also { client.loadItineraries(request.build(), it) }.await()
        // The first call sends no departure date; its request is taken and discarded so the next
        // takeRequest reads the dated one.
        server.takeRequest()

        // the answer's departure, 08:00 UTC, is 10:00 in Paris, as the server reads a date without a zone
        server.enqueue(MockResponse().setBody(TestItinerary.json))
        Result<List<Itinerary>>().also { client.loadItineraries(request.dateOfDeparture(Date(1714636800000L)).build(), it) }.await()
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body, body.contains("\"datetimeOfDeparture\":\"2024-05-02T10:00:00.000\""))
    }

    @Test
    fun detailsAreFetchedByIdAndAnEmptyAnswerGivesNoItinerary() {
        server.enqueue(MockResponse().setBody(TestItinerary.json))
        val found = Result<Itinerary>().also { client.loadItineraryDetails("route-1", it) }.await()
        val sent = server.takeRequest()
        assertEquals("GET", sent.method)
        assertEquals("/backend/api/v2/computedroutes/route-1", sent.requestUrl!!.encodedPath)
        assertEquals("route-1", found.value!!.id)

        // An empty array for details gives a success with a null value, not a failure.
        server.enqueue(MockResponse().setBody("[]"))
        val none = Result<Itinerary>().also { client.loadItineraryDetails("route-2", it) }.await()
        assertNull(none.value)
        assertNull(none.error)

        server.enqueue(MockResponse().setBody("[]"))
        val empty = Result<List<Itinerary>>().also {
            client.loadItineraries(ItineraryRequest.Builder().waypoints(home, work).transportModes(listOf("BIKE")).build(), it)
        }.await()
        assertEquals(emptyList<Itinerary>(), empty.value)
    }

    @Test
    fun badAnswersAndMissingArgumentsReachTheFailureCallback() {
        val request = ItineraryRequest.Builder().waypoints(home, work).transportModes(listOf("BIKE")).build()

        // Truncated JSON: the HTTP call answers 200 but parsing fails, so failure gets both the
        // response and the error.
        server.enqueue(MockResponse().setBody("[{\"id\": \"route-1\", \"sections\": [{"))
        val badJson = Result<List<Itinerary>>().also { client.loadItineraries(request, it) }.await()
        assertNull(badJson.value)
        assertEquals(200, badJson.response!!.code)
        assertNotNull(badJson.error)

        // A 500 reaches failure with the response, and the error message starts with the status
        // code.
        server.enqueue(MockResponse().setResponseCode(500))
        val serverError = Result<Itinerary>().also { client.loadItineraryDetails("route-1", it) }.await()
        assertEquals(500, serverError.response!!.code)
        assertTrue(serverError.error!!.message!!.startsWith("500 :"))

        val noRequest = Result<List<Itinerary>>()
        // Without a request, as without an id below, no call is made: the method returns null and
        // failure gets an IllegalArgumentException.
        assertNull(client.loadItineraries(null, noRequest))
        assertTrue(noRequest.await().error is IllegalArgumentException)
        val noId = Result<Itinerary>()
        assertNull(client.loadItineraryDetails("", noId))
        assertTrue(noId.await().error is IllegalArgumentException)
        // Only the two answers enqueued in this test were requested from the server.
        assertEquals("no request without a request or an id", 2, server.requestCount)
    }

    @Test
    fun builderRejectsRequestsWithoutTwoWaypointsOrATransportMode() {
        val oneWaypoint = ItineraryRequest.Builder().waypoints(listOf(home)).transportModes(listOf("BIKE"))
        // The builder's exceptions are single objects, so assertSame identifies which check
        // failed.
        assertSame(RequestBuidlerException.NotEnougthWaypoints, runCatching { oneWaypoint.build() }.exceptionOrNull())
        val noMode = ItineraryRequest.Builder().waypoints(home, work)
        assertSame(RequestBuidlerException.InvalidTransportMode, runCatching { noMode.build() }.exceptionOrNull())

        // The builder that failed is reused once a mode is set; its defaults leave energy off and
        // give no bike details without a bike type.
        val built = noMode.transportModes(listOf("BIKE", "PEDESTRIAN")).build()
        assertTrue(built.instructions && built.geometry && built.elevations && built.alternatives)
        assertFalse(built.energy)
        assertNull(built.bikeDetails)
    }
}
