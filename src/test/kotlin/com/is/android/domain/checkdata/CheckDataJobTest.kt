package com.`is`.android.domain.checkdata

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.`6`.CheckDataWorker
import com.`is`.android.domain.AppUnderTest
import com.`is`.android.domain.AppUnderTest.await
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import androidx.work.Configuration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule

/**
 * Job 47: the background check of stale favourites. CheckDataWorker, run by WorkManager (on the
 * test's thread where it can be), asks the backend about the favourite stops and brings them up
 * to date. Nothing in the app enqueues the worker, so the test does.
 */
@RunWith(RobolectricTestRunner::class)
class CheckDataJobTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun forgetTheManagerOfTheLastApp() {
        FavoritesManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun favouriteStop(manager: FavoritesManager, stop: StopArea) {
        val line = Line().apply { id = "T1"; sname = "T1"; mode = "TRAM"; favoriteModes = listOf(FavoriteType.LINE_STOPAREA.name) }
        manager.addFavoriteSchedule(manager.buildFavoriteSchedules(line, stop, null, null, null).await().data!!.single()).await()
    }

    private fun runCheck(): WorkInfo.State {
        val app = RuntimeEnvironment.getApplication()
        // androidx.work:work-testing is served only at 2.9, past the app's work-runtime 2.8.1
        runCatching { WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build()) }.exceptionOrNull()?.let { println("PROBE init: $it") }
        val request = OneTimeWorkRequestBuilder<CheckDataWorker>().build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request).result.get()
        AppUnderTest.idleUntil { workManager.getWorkInfoById(request.id).get().state.isFinished }
        println("PROBE state " + workManager.getWorkInfoById(request.id).get() + " all " + workManager.getWorkInfosByTag(CheckDataWorker::class.java.name).get())
        return workManager.getWorkInfoById(request.id).get().state
    }

    @Test
    fun aRenamedAndMovedStopIsBroughtUpToDate() {
        AppUnderTest.launch()
        val manager = AppUnderTest.koin<FavoritesManager>()
        // kept under the name and place the stop had when it was made a favourite
        favouriteStop(manager, StopArea().apply { id = "SA:PORT"; name = "Port"; lat = 46.16; lon = -1.17 })

        assertEquals(WorkInfo.State.SUCCEEDED, runCheck())

        val stop = manager.favoriteSchedules.await().data!!.single().stopArea
        assertEquals("Port des Sables", stop.name)
        assertEquals(46.1652, stop.lat, 1e-6)
        assertEquals(-1.1755, stop.lon, 1e-6)
    }

    @Test
    fun aStopTheNetworkNoLongerHasIsLeftAsItWas() {
        AppUnderTest.launch()
        val manager = AppUnderTest.koin<FavoritesManager>()
        favouriteStop(manager, StopArea().apply { id = "SA:GONE"; name = "Old Depot"; lat = 46.15; lon = -1.16 })

        assertEquals(WorkInfo.State.SUCCEEDED, runCheck())

        val stop = manager.favoriteSchedules.await().data!!.single().stopArea
        assertEquals("SA:GONE", stop.id)
        assertEquals("Old Depot", stop.name)
    }
}
