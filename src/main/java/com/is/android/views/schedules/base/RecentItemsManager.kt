/*
 * Keeps one process-wide store of recently opened stops, lines and localities, reached only
 * through getInstance, which wraps the app's database. add and remove launch database work and
 * return without waiting for it. The getters suspend and return up to a limit of converted models.
 */
package com.`is`.android.views.schedules.base

import android.content.Context
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.`is`.android.data.local.InstantRoom
import com.`is`.android.data.local.db.entities.RecentScheduleLine
import com.`is`.android.data.local.db.entities.RecentScheduleLocality
import com.`is`.android.data.local.db.entities.RecentScheduleStop
import com.`is`.android.domain.network.location.Locality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The stops, lines and localities the user opened from the schedules screens, newest first, kept in
 * instant_room.db. Writes run in the background; reads suspend on the IO dispatcher.
 */
class RecentItemsManager private constructor(private val room: InstantRoom) {

    /**
     * SupervisorJob, so one failed insert or delete does not cancel the scope or the writes
     * launched after it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun add(stop: StopArea) {
        // Items without an id are never stored, so remove and the getters only ever see rows that
        // have an id.
        if (stop.id.isNullOrEmpty()) return
        scope.launch { room.recentStopDao.insert(RecentScheduleStop(stop)) }
    }

    fun add(line: Line) {
        if (line.id.isNullOrEmpty()) return
        scope.launch { room.recentLineDao.insert(RecentScheduleLine(line)) }
    }

    fun add(locality: Locality) {
        if (locality.id.isNullOrEmpty()) return
        scope.launch { room.recentLocalityDao.insert(RecentScheduleLocality(locality)) }
    }

    /**
     * Reads every stored stop and deletes those whose id matches. The returned Job lets a caller
     * wait for the deletion before reading again.
     */
    fun remove(stop: StopArea) = scope.launch {
        room.recentStopDao.getAll().filter { it.id == stop.id }.let { room.recentStopDao.deleteAll(it) }
    }

    fun remove(line: Line) = scope.launch {
        room.recentLineDao.getAll().filter { it.id == line.id }.let { room.recentLineDao.deleteAll(it) }
    }

    fun remove(locality: Locality) = scope.launch {
        room.recentLocalityDao.getAll().filter { it.id == locality.id }.let { room.recentLocalityDao.deleteAll(it) }
    }

    /**
     * Keeps the first limit rows in the order the DAO returns them, then converts each one. A
     * limit of 0 gives an empty list, and a negative limit makes take throw.
     */
    suspend fun getRecentStops(limit: Int = MAX_RECENTS): List<StopArea> = withContext(Dispatchers.IO) {
        room.recentStopDao.getAll().take(limit).map { it.toStopArea() }
    }

    suspend fun getRecentLines(limit: Int = MAX_RECENTS): List<Line> = withContext(Dispatchers.IO) {
        room.recentLineDao.getAll().take(limit).map { it.toLine() }
    }

    suspend fun getRecentLocalities(limit: Int = MAX_RECENTS): List<Locality> = withContext(Dispatchers.IO) {
        room.recentLocalityDao.getAll().take(limit).map { it.toLocality() }
    }

    companion object {
        const val MAX_RECENTS = 5

        @Volatile
        private var instance: RecentItemsManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is built, and
         * the second check inside the lock stops two threads from each building one. The
         * application context keeps no screen alive.
         */
        fun getInstance(context: Context): RecentItemsManager = instance ?: synchronized(this) {
            instance ?: RecentItemsManager(InstantRoom.getInstance(context.applicationContext)).also { instance = it }
        }
    }
}
