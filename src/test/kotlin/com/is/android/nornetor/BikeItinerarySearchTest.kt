/*
 * Drives the bike guidance search use case over a real ItineraryRepository and its remote data
 * source against BackendRule's bike-routing host, with no app launch and no Koin. Places are
 * (latitude, longitude) pairs. The use case returns the id of the itinerary it kept, and the
 * repository holds that itinerary and its points for the guidance. The last test points the URL
 * builder's static host at a local port to see what an unreachable host gives.
 */
package com.`is`.android.nornetor

import com.`is`.android.nornetor.data.itinerary.ItineraryRemoteDataSource
import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.domain.BikeGuidingSearchItineraryUseCase
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams.BikeProfile
import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule

/**
 * The bike itinerary search of the guidance: the use case, the itinerary repository and
 * fr.nornetor's client, built as nornetorModule builds them, against the backend stand-in's
 * bike-routing host.
 */
@RunWith(RobolectricTestRunner::class)
class BikeItinerarySearchTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * JUnit makes a new instance for each test, so each test starts with a fresh repository.
     */
    private val repository = ItineraryRepository(ItineraryRemoteDataSource(RuntimeEnvironment.getApplication()))
    private val search = BikeGuidingSearchItineraryUseCase(repository)

    // Gare Centrale and Port des Sables, two stops of the stand-in's network
    private val gare = 46.1530 to -1.1450
    private val port = 46.1652 to -1.1755

    @Test
    fun findsABikeRouteBetweenTwoPlaces() {
        // from and to are (latitude, longitude) pairs, so gare.first is a latitude.
        val id = runBlocking { search(from = gare, to = port, bikeProfile = BikeProfile.EXPERT, criterion = "RECOMMENDED") }

        val itinerary = repository.currentItinerary!!
        assertEquals(id, itinerary.id)
        // the expert profile rides at 20 km/h
        assertEquals(20, itinerary.sections.single().bikeDetails.averageSpeed)
        val points = repository.getItineraryPoints().single()
        // The route's points start at the origin's latitude and end at the destination's
        // longitude, within 1e-4 degrees.
        assertEquals(gare.first, points.first().first, 1e-4)
        assertEquals(port.second, points.last().second, 1e-4)
    }

    @Test
    fun theSameTripIsReusedOnlyForTheSameCriterion() {
        val first = runBlocking { search(from = gare, to = port, criterion = "RECOMMENDED") }
        val again = runBlocking { search(from = gare, to = port, criterion = "RECOMMENDED") }
        // no itinerary of this type is cached: the route is asked again, and the first one returned is kept
        val other = runBlocking { search(from = gare, to = port, criterion = "FASTEST") }

        // Same places and criterion give back the same id.
        assertEquals(first, again)
        // Another criterion gives a different, non-empty id.
        assertNotEquals(first, other)
        assertFalse(other.isNullOrEmpty())
    }

    @Test
    fun anUnreachableRoutingHostGivesNoItinerary() {
        // the host is a static of the URL builder, which BackendRule sets back before each test
        NornetorApiUrlBuilder("http://127.0.0.1:1/bike-routing")

        val id = runBlocking { search(from = gare, to = port, criterion = "RECOMMENDED") }

        // A failed search gives an empty id, not null, and leaves no current itinerary or points.
        assertEquals("", id)
        assertNull(repository.currentItinerary)
        assertTrue(repository.getItineraryPoints().isEmpty())
    }
}
