/*
 * Exercises favourites kept on the device through FavoritesManager and
 * FavoritesPointOfMobilityRepository, plus Gson reading of favourite entities. Each app-based test
 * launches AppUnderTest, takes the manager or repository from Koin, awaits each call and checks
 * Status and the data read back. A @Before step clears the static instance fields of
 * FavoritesManager and Contents so each test builds a fresh manager; otherwise a manager tied to
 * an earlier test's app could be handed back. The last test only parses JSON and never launches
 * the app.
 */
package com.`is`.android.favorites

import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.instantbase.model.Destination
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.sdk.data.commons.Status
import com.google.gson.Gson
import com.`is`.android.domain.AppUnderTest
import com.`is`.android.domain.AppUnderTest.await
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Favourite lines and stops are kept and read back through FavoritesManager (no user is
 * signed in, so they stay on the device).
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesJobTest {

    @get:Rule
    val backend = BackendRule()

    /** The manager is a process-wide singleton: each test's app gets its own, on its own database. */
    @Before
    fun forgetTheManagerOfTheLastApp() {
        // Reflection sets the static field named instance to null on both classes, before any
        // launch. getDeclaredField throws NoSuchFieldException if a class has no such field.
        for (type in listOf(FavoritesManager::class.java, com.`is`.android.Contents::class.java)) {
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * A bus line whose favourite modes list only LINE_STOPAREA; its long name is the short name
     * plus " line". The tests expect buildFavoriteSchedules to yield exactly one candidate for it
     * at a stop area.
     */
    private fun line(id: String, name: String) = Line().apply {
        this.id = id
        sname = name
        lname = "$name line"
        mode = "BUS"
        favoriteModes = listOf(FavoriteType.LINE_STOPAREA.name)
    }

    private val port = StopArea().apply {
        id = "SA:PORT"
        name = "Port des Sables"
        lat = 46.1652
        lon = -1.1755
    }

    @Test
    fun favouriteLineAndStopAreKeptAndReadBack() {
        AppUnderTest.launch()
        val manager = AppUnderTest.koin<FavoritesManager>()
        val t1 = line("T1", "T1")

        val added = manager.addFavoriteLine(FavoriteLineRequest<Line>().apply { id = t1.id; data = t1 }).await()
        // the stop is a favourite schedule: a line at a stop area, as the schedules screen builds it
        val candidate = manager.buildFavoriteSchedules(t1, port, null, null, null).await().data!!.single()
        // The single candidate for line T1 at SA:PORT is saved unchanged. The schedule read back
        // must therefore carry that stop area, that line and LINE_STOPAREA; data!! and single()
        // fail the test if the build gave no data or more than one candidate.
        val kept = manager.addFavoriteSchedule(candidate).await()

        assertEquals(Status.SUCCESS, added.status)
        // The save's error message is the assertion message, so a failed save reports why it
        // failed.
        assertEquals(kept.error?.message, Status.SUCCESS, kept.status)
        assertEquals(listOf("T1"), manager.favoriteLines.await().data!!.map { it.id })
        val schedule = manager.favoriteSchedules.await().data!!.single()
        assertEquals("SA:PORT", schedule.stopArea.id)
        assertEquals("T1", schedule.line.id)
        assertEquals(FavoriteType.LINE_STOPAREA, schedule.favoriteType)
        // The assertion expects a second launch to hand back the same manager, i.e. one instance
        // per process until the @Before step clears it.
        assertSame(manager, FavoritesManager.getInstance(AppUnderTest.launch()))
    }

    @Test
    fun aNewFavouriteLineComesFirst() {
        AppUnderTest.launch()
        val manager = AppUnderTest.koin<FavoritesManager>()
        for (l in listOf(line("T1", "T1"), line("B1", "1"), line("B2", "2"))) {
            manager.addFavoriteLine(FavoriteLineRequest<Line>().apply { id = l.id; data = l }).await()
        }

        // Sorting by order gives the stored ranking. Lines added as T1, B1, B2 must come out B2,
        // B1, T1 with orders 0, 1, 2, so each new favourite is expected to take order 0 and push
        // the earlier ones down by one.
        val lines = manager.favoriteLines.await().data!!.sortedBy { it.order }

        assertEquals(listOf("B2", "B1", "T1"), lines.map { it.id })
        assertEquals(listOf(0, 1, 2), lines.map { it.order })
    }

    @Test
    fun aLineWhoseFirstFavouriteModeIsItsStopCanBeKeptAtThatStop() {
        AppUnderTest.launch()
        val manager = AppUnderTest.koin<FavoritesManager>()
        // B1 lists LINE_STOPAREA first and LINE_STOPAREA_DISPLAY second and has one destination.
        // The test expects a single candidate of the first mode at SA:PORT.
        val b1 = line("B1", "1").apply {
            favoriteModes = listOf(FavoriteType.LINE_STOPAREA.name, FavoriteType.LINE_STOPAREA_DISPLAY.name)
            destinations = listOf(Destination().apply { id = "D1"; display = "Les Dunes" })
        }

        val candidates = manager.buildFavoriteSchedules(b1, port, null, null, null).await()

        assertEquals(Status.SUCCESS, candidates.status)
        val candidate = candidates.data!!.single()
        assertEquals(FavoriteType.LINE_STOPAREA, candidate.favoriteType)
        assertEquals("SA:PORT", candidate.stopArea.id)
    }

    @Test
    fun removingAFavouriteBikeStationKeepsTheOthersInTheirOrder() {
        AppUnderTest.launch()
        val repository = AppUnderTest.koin<FavoritesPointOfMobilityRepository>()
        // The repository calls suspend, so the whole test runs inside runBlocking; first() takes
        // the current list from the bikeSharingStations flow.
        runBlocking {
            for (id in listOf("A", "B", "C")) {
                repository.addBikeSharingStation(Place.BikeSharingStation(id = id, latLng = LatLng(46.16, -1.17), name = "Vélos $id"))
            }
            val shown = repository.bikeSharingStations().first().map { it.id }

            repository.deleteBikeSharingStation("B")

            // The expected list is the one read before the deletion, minus B, rather than a fixed
            // A, C. This checks that the remaining stations keep their order whatever order the
            // repository lists them in; e.g. A, B, C must become A, C.
            assertEquals(shown - "B", repository.bikeSharingStations().first().map { it.id })
        }
    }

    @Test
    fun theAccountsFavouritesAreReadWhenTheServerSendsANullField() {
        // a field the server has no value for comes as a JSON null
        val line = Gson().fromJson("""{"favoriteId":"T1","order":0,"id":"T1","sName":"T1","mode":"BUS","ttsName":null}""", FavoriteLine::class.java)
        val place = Gson().fromJson("""{"favoriteId":"P1","id":"P1","type":"ADDRESS","label":null,"order":1}""", FavoritePlace::class.java)
        val schedule = Gson().fromJson("""{"id":"S1","order":2,"destinationName":null}""", FavoriteSchedule::class.java)

        // Each JSON has a null field, and parsing must still fill favoriteId. The schedule JSON
        // has no favoriteId key, so the assertion expects FavoriteSchedule to give S1 from its id.
        assertEquals(listOf("T1", "P1", "S1"), listOf(line.favoriteId, place.favoriteId, schedule.favoriteId))
    }
}
