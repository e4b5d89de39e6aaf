/*
 * Stores avoided lines and stops through two DAOs. It converts AvoidLine and AvoidStop into their
 * Db forms on insert, and it returns Db rows on read. Each call runs on Dispatchers.IO, so callers
 * can use it from the main thread without blocking it.
 */
package com.calberio.repository.journey.data

import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.repository.journey.data.dao.AvoidLineDao
import com.calberio.repository.journey.data.dao.AvoidLineDb
import com.calberio.repository.journey.data.dao.AvoidStopDao
import com.calberio.repository.journey.data.dao.AvoidStopDb
import com.calberio.repository.journey.data.dao.toAvoidLineDb
import com.calberio.repository.journey.data.dao.toAvoidStopDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AvoidJourneyDataSource(
    private val avoidLineDao: AvoidLineDao,
    private val avoidStopDao: AvoidStopDao
) {

    suspend fun saveAvoidLine(avoidLine: AvoidLine) {
        withContext(Dispatchers.IO) {
            avoidLineDao.insert(avoidLine.toAvoidLineDb())
        }
    }

    /**
     * Returns DAO rows rather than domain models, so callers must map AvoidLineDb back themselves.
     */
    suspend fun getAllAvoidedLines(): List<AvoidLineDb> = withContext(Dispatchers.IO) {
        avoidLineDao.selectAll()
    }

    /**
     * Deletes by id string; the matching rule lives in deleteAvoidItemById.
     */
    suspend fun deleteAvoidedLine(id: String) {
        withContext(Dispatchers.IO) {
            avoidLineDao.deleteAvoidItemById(id)
        }
    }

    suspend fun insertAvoidedStop(avoidedStop: AvoidStop) {
        withContext(Dispatchers.IO) {
            avoidStopDao.insert(avoidedStop.toAvoidStopDb())
        }
    }

    suspend fun getAllAvoidedStops(): List<AvoidStopDb> = withContext(Dispatchers.IO) {
        avoidStopDao.selectAll()
    }

    suspend fun deleteAvoidedStop(id: String) {
        withContext(Dispatchers.IO) {
            avoidStopDao.deleteAvoidItemById(id)
        }
    }
}
