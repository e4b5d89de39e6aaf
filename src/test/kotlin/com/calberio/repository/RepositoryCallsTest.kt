/*
 * Starts the data app with DataApp().launch() in each test, takes one repository out of its Koin
 * graph and calls it against the server that BackendRule runs. Each test then asserts on the
 * Result it gets or on what the repository stored. Store-backed repositories go through app.call
 * with fresh, which skips the cache. Plain suspend calls run under runBlocking. The last test
 * points the app at an unreachable server before launch and checks how the failure reaches each
 * caller.
 */
package com.calberio.repository

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.calberio.core.utilities.result.Result
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.point.Point
import com.calberio.model.search.data.SearchPlace
import com.calberio.model.bicollector.data.BIContent
import com.calberio.model.bicollector.data.BITag
import com.calberio.repository.bicollector.BIRepository
import com.calberio.repository.bicollector.datasources.BiLocalDataSource
import com.calberio.repository.core.data.network.toAppNetwork
import com.calberio.repository.core.data.transport.NetworkLocalDataSource
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.searchplace.data.PlaceRepository
import com.dropbox.android.external.store4.fresh
import com.google.gson.JsonParser
import com.`is`.android.Parameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule

/**
 * The data layer's repositories, as the app's Koin graph builds them, calling the backend
 * stand-in through their Retrofit services: what the caller gets back, and how a failed call
 * reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryCallsTest {

    /**
     * Runs the server for the length of each test; every call below goes to it, except in the last
     * test, which sets another address before launch.
     */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theLayoutIsFetchedThenServedFromTheStoreWhenTheServerSaysItIsUnchanged() {
        val app = DataApp().launch()
        val layouts = app.koin<LayoutsRepository>()

        // fresh bypasses the store's cache, so this first call always fetches from the server and
        // stores the answer together with its lastUpdate stamp.
        val first = app.call { layouts.layouts.fresh(Unit) }
        assertEquals("2025-01-06T04:00:00+01:00", first.lastUpdate)
        // The repository reports the same stamp it stored, and that stamp is what the second fetch
        // sends back.
        assertEquals(first.lastUpdate, layouts.lastLayoutUpdate())
        // assertEquals on lists compares element by element, so the filter categories must also
        // come back in this order.
        assertEquals(listOf("PUBLICTRANSPORT", "POINTOFINTEREST", "BIKE", "FREEFLOATING", "CARSHARING", "PARK"),
            first.proximityFilters.map { it.category.name })

        // the stored stamp goes out as If-Modified-Since; the 304 gives back the stored layout itself
        assertSame(first, app.call { layouts.layouts.fresh(Unit) })
    }

    @Test
    fun theMapGetsThePointsInsideTheVisibleArea() {
        val app = DataApp().launch()
        val bounds = LatLngBounds(southwest = LatLng(46.150, -1.153), northeast = LatLng(46.161, -1.144))

        // The result is a Result, so a failure makes the cast below throw ClassCastException
        // instead of failing an assertion.
        val points = runBlocking { app.koin<ProximityRepository>().getProximityMapComponent(bounds) }

        val found = (points as Result.Success).data
        // Only stop areas are matched by id; points of other kinds may also be present and are
        // checked by position alone on the next line.
        assertEquals(setOf("SA:GARE", "SA:HDV"), found.filterIsInstance<Point.StopArea>().map { it.id }.toSet())
        // Every point, of every kind, must lie inside the requested bounds, so nothing outside the
        // visible area comes back.
        assertTrue(found.all { it.latLng in bounds })
    }

    @Test
    fun placesFoundByTextAreTypedAndAPickedOneComesBackFromTheHistoryUnchanged() {
        val app = DataApp().launch()
        val places = app.koin<PlaceRepository>()

        // The places are compared as a set, so their order is not asserted.
        val found = (runBlocking { places.getPlaces("dunes", 10) } as Result.Success).data

        assertEquals(
            setOf("Les Dunes" to SearchPlace.PlaceType.STOPAREA, "45 Avenue des Dunes" to SearchPlace.PlaceType.ADDRESS,
                "Aquarium des Dunes" to SearchPlace.PlaceType.POINTOFINTEREST),
            found.map { it.name to it.place }.toSet(),
        )
        // single throws if the id is missing or appears twice, so exactly one found place carries
        // it.
        val stop = found.single { it.id == "SA:DUNES" }
        assertEquals(LatLng(46.1425, -1.164), stop.latLng)
        // The last query text is kept as the repository's cached result id.
        assertEquals("dunes", places.getCachedResultId())

        // addItem runs on Dispatchers.IO, off the runBlocking thread. Reading the history back
        // must give the picked place alone and equal to it, so every field is kept.
        runBlocking { withContext(Dispatchers.IO) { places.addItem(stop) } }
        assertEquals(listOf(stop), (runBlocking { places.getRecentPlaceItems() } as Result.Success).data)
    }

    @Test
    fun storedBiTagsAreSentOldestFirstAndOnlyTheSentOnesForgotten() {
        val app = DataApp().launch()
        val bi = app.koin<BIRepository>()
        runBlocking {
            // Saved in this order, so the search tag is the older one.
            bi.saveTags(BITag("search", listOf(BIContent("q", "gare"))))
            bi.saveTags(BITag("journey", listOf(BIContent("mode", "BUS"))))
        }

        // syncBITag(1) sends one tag and reports how many it sent. With two stored, the older
        // search tag is the one that goes.
        assertEquals(1, (runBlocking { bi.syncBITag(1) } as Result.Success).data)

        // Reading up to ten from the local source shows what was kept: only the tag that was not
        // sent.
        val left = (runBlocking { app.koin<BiLocalDataSource>().getAll(10) } as Result.Success).data
        assertEquals(listOf("journey"), left.map { it.biTag.tag })
    }

    @Test
    fun aStoredNetworkWithoutPlansOrOptionsStillGivesTheNetwork() {
        val app = DataApp().launch()
        // Reads the network file bundled in the app's assets and takes the first entry of its
        // networks array.
        val bundled = RuntimeEnvironment.getApplication().assets.open("json/network.json").reader().use { it.readText() }
        val network = JsonParser.parseString(bundled).asJsonObject["networks"].asJsonArray[0].asJsonObject
        // Both fields are removed outright, so the stored JSON lacks them rather than holding
        // empty values.
        network.remove("maps")
        network.remove("options")
        // commit writes synchronously, so the value is in place before the data source reads it.
        app.koin<SharedPreferences>().edit().putString("NetworkLocalDataSource.pref_network", network.toString()).commit()

        // The !! fails the test if nothing was read. toAppNetwork must turn the missing fields
        // into empty collections.
        val read = app.koin<NetworkLocalDataSource>().getNetwork()!!.toAppNetwork()

        assertEquals(network["name"].asString, read.name)
        assertTrue(read.maps.isEmpty() && read.options.isEmpty())
    }

    @Test
    fun withoutAServerTheCallersGetTheirErrors() {
        // the app's own server setting, on a port where nothing listens, before Koin builds the clients
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("KEY_ADDRESS_IP_CUSTOM_2", "http://127.0.0.1:9/").commit()
        Parameters.setAddress(context, "http://127.0.0.1:9/", true)
        val app = DataApp().launch()

        // The search takes the text query and the map call a single position; both are expected to
        // fail.
        val search = runBlocking { app.koin<PlaceRepository>().getPlaces("dunes", 10) }
        val map = runBlocking { app.koin<ProximityRepository>().getProximityMapComponent(LatLng(46.153, -1.145)) }

        // the app's interceptor answers a call that could not be made with a 503 of its own
        assertTrue("$search", (search as Result.Error).exception.message!!.startsWith("Error getting places 503"))
        // The proximity error carries the 503 in its code field, not in a message.
        assertEquals(503, (map as Result.Error).code)
    }
}
