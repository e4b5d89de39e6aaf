/*
 * Runs CheckDataWorker once against BackendRule's backend and checks what it does to stored
 * favourites. A stop the backend reports under a new name and position is updated, a favourite
 * line it no longer has is deleted, and a stop it no longer knows stays as stored. Each test
 * launches the app and adds favourites through FavoritesManager from Koin. It then builds the
 * worker through WorkManager's default factory with inline executors and waits for its future
 * while idling the main looper. Before each test the manager's static instance is cleared by
 * reflection, so the previous app's manager is not reused.
 */
package com.`is`.android.domain.checkdata

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.sdk.data.commons.Status
import com.`is`.android.views.CheckDataWorker
import com.`is`.android.domain.AppUnderTest
import com.`is`.android.domain.AppUnderTest.await
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.favorites.getFavSchedules
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule
import java.util.UUID
import java.util.concurrent.Executor

/**
 * The background check of stale favourites. CheckDataWorker, built as WorkManager builds it
 * (on the test's thread), asks the backend about the favourite stops and brings them up
 * to date. The app enqueues it once a day after the start flow; the test runs it at once.
 */
@RunWith(RobolectricTestRunner::class)
class CheckDataJobTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun forgetTheManagerOfTheLastApp() {
        // The field is static, so it is read and set with a null target.
        FavoritesManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun favouriteStop(manager: FavoritesManager, stop: StopArea) {
        // With LINE_STOPAREA as its favourite mode the line yields one line-at-stop candidate;
        // single() fails the test otherwise.
        val line = Line().apply { id = "T1"; sname = "T1"; mode = "TRAM"; favoriteModes = listOf(FavoriteType.LINE_STOPAREA.name) }
        // Each step is awaited, so the favourite is stored before the worker runs.
        manager.addFavoriteSchedule(manager.buildFavoriteSchedules(line, stop, null, null, null).await().data!!.single()).await()
    }

    /**
     * The worker as WorkManager builds and starts it: WorkManager's own scheduler runs no work
     * under Robolectric (and work-testing is served only at 2.9, past the app's work-runtime 2.8.1).
     */
    private fun runCheck(): ListenableWorker.Result {
        val app = RuntimeEnvironment.getApplication()
        // This executor runs every task on the calling thread, so the worker's background and
        // task-executor work happens synchronously on the test thread.
        val direct = Executor { it.run() }
        val factory = WorkerFactory.getDefaultWorkerFactory()
        // Random id, no input data, no tags, attempt count and generation 0. The last two lambdas
        // are the progress and foreground updaters; any call to them throws.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), factory,
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() },
        )
        // createWorkerWithDefaultFallback instantiates the class by name when the factory itself
        // makes none; startWork returns a future.
        val run = factory.createWorkerWithDefaultFallback(app, CheckDataWorker::class.java.name, params)!!.startWork()
        // Idling lets main-looper work the worker posts run until the future completes.
        check(AppUnderTest.idleUntil { run.isDone }) { "the check is still running" }
        // The future is already done here, so get() does not block.
        return run.get()
    }

    @Test
    fun aRenamedAndMovedStopIsBroughtUpToDate() {
        AppUnderTest.launch()
        val manager = AppUnderTest.koin<FavoritesManager>()
        // kept under the name and place the stop had when it was made a favourite
        favouriteStop(manager, StopArea().apply { id = "SA:PORT"; name = "Port"; lat = 46.16; lon = -1.17 })
        assertEquals(ListenableWorker.Result.success(), runCheck())

        val stop = manager.favoriteSchedules.await().data!!.single().stopArea
        assertEquals("Port des Sables", stop.name)
        // The tolerance is 1e-6 degrees, so only the backend's coordinates pass, not the stored
        // 46.16 and -1.17.
        assertEquals(46.1652, stop.lat, 1e-6)
        assertEquals(-1.1755, stop.lon, 1e-6)
    }

    @Test
    fun aFavouriteLineTheNetworkDroppedIsDeleted() {
        AppUnderTest.launch()
        val manager = AppUnderTest.koin<FavoritesManager>()
        val gone = Line().apply { id = "L:GONE"; sname = "9"; mode = "BUS" }
        assertEquals(Status.SUCCESS, manager.addFavoriteLine(FavoriteLineRequest<Line>().apply { id = gone.id; data = gone }).await().status)

        assertEquals(ListenableWorker.Result.success(), runCheck())

        // After the deletion the list is empty rather than null.
        assertEquals(emptyList<Any>(), manager.favoriteLines.await().data)
    }

    @Test
    fun aStopTheNetworkNoLongerHasIsLeftAsItWas() {
        AppUnderTest.launch()
        val manager = AppUnderTest.koin<FavoritesManager>()
        favouriteStop(manager, StopArea().apply { id = "SA:GONE"; name = "Old Depot"; lat = 46.15; lon = -1.16 })

        // The worker still reports success when one of the stops is unknown to the backend.
        assertEquals(ListenableWorker.Result.success(), runCheck())

        val stop = manager.favoriteSchedules.await().data!!.single().stopArea
        assertEquals("SA:GONE", stop.id)
        assertEquals("Old Depot", stop.name)
    }
}
