/*
 * Stores and reads BI tags and their key/value content through the DAO, running every DAO call on
 * the IO dispatcher and returning a Result instead of throwing. Each public method calls a private
 * helper inside try/catch. Any caught exception is logged, and a JsonParseException is also logged
 * as a parser failure. The exception is then wrapped in a NetworkCallException inside
 * Result.Error. Saving inserts the tag row first and uses its returned id for the content rows.
 */
package com.calberio.repository.bicollector.datasources

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.bicollector.data.BIContent
import com.calberio.model.bicollector.data.BITag
import com.calberio.repository.bicollector.data.BIDao
import com.calberio.repository.bicollector.models.BIContentEntity
import com.calberio.repository.bicollector.models.BITagEntity
import com.calberio.repository.bicollector.models.BITagWithContentEntity
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.context.GlobalContext

class BiLocalDataSource(private val dao: BIDao) {

    /**
     * Wraps whatever the DAO returns for this limit in Result.Success; how the limit restricts the
     * rows is decided by the DAO.
     */
    suspend fun getAll(limit: Int): Result<List<BITagWithContentEntity>> {
        val errorMessage = "Failed to retrieve top $limit tags"

        return try {
            executeGetAll(limit)
        } catch (cause: Exception) {
            Timber.w(cause)

            if (cause is JsonParseException) {
                Timber.parser(List::class.simpleName!!, "Parsing failed", cause)
            }

            // Only socket timeout, connect and unknown-host causes get the string resource, which
            // is looked up through Koin's global context at that moment. Every other cause gets
            // the per-call message, and the original exception is kept as the cause.
            Result.Error(
                NetworkCallException(
                    if (cause is SocketTimeoutException || cause is ConnectException || cause is UnknownHostException)
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    else errorMessage, cause
                )
            )
        }
    }


    private suspend fun executeGetAll(limit: Int): Result<List<BITagWithContentEntity>> {
        return withContext(Dispatchers.IO) {
            Result.Success(
                dao.getAll(limit)
            )
        }
    }

    /**
     * Failures are reported the same way as in getAll, but with this method's message.
     */
    suspend fun deleteBITag(tags: List<BITagWithContentEntity>): Result<Unit> {
        val errorMessage = "Failed to delete tags with ids $tags"

        return try {
            executeDelete(tags)
        } catch (cause: Exception) {
            Timber.w(cause)

            if (cause is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", cause)
            }

            Result.Error(
                NetworkCallException(
                    if (cause is SocketTimeoutException || cause is ConnectException || cause is UnknownHostException)
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    else errorMessage, cause
                )
            )
        }
    }


    private suspend fun executeDelete(tags: List<BITagWithContentEntity>): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // Only each entry's biTag.biTagId is passed to the DAO, so the attached content is not
            // read here; an empty list yields an empty id list.
            dao.deleteAll(tags.map {
                it.biTag.biTagId
            })
            Result.success(Unit)
        }
    }

    /**
     * The call below resolves to the BITag overload, which inserts the tag and its events.
     */
    suspend fun save(biTag: BITag): Result<Unit> {
        val errorMessage = "Failed to save $biTag"

        return try {
            executeDelete(biTag)
        } catch (cause: Exception) {
            Timber.w(cause)

            if (cause is JsonParseException) {
                Timber.parser(Unit::class.simpleName!!, "Parsing failed", cause)
            }

            Result.Error(
                NetworkCallException(
                    if (cause is SocketTimeoutException || cause is ConnectException || cause is UnknownHostException)
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    else errorMessage, cause
                )
            )
        }
    }


    private suspend fun executeDelete(biTag: BITag): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // The Long returned by this insert becomes the biTagId of every content row, so this
            // insert must finish before insertBIContent runs.
            val id = dao.insertBITagEntity(
                BITagEntity(
                    tag = biTag.tag
                )
            )

            // With no events, an empty list is still passed to dao.insert.
            insertBIContent(
                id,
                biTag.events
            )

            Result.success(Unit)
        }
    }

    /**
     * Not a suspend function itself; it runs on IO only because its caller invokes it inside
     * withContext.
     */
    private fun insertBIContent(biTagId: Long, biContents: List<BIContent>) {
        val biContentEntities = biContents.map {
            BIContentEntity(
                biTagId = biTagId,
                key = it.key,
                value = it.value
            )
        }
        dao.insert(biContentEntities)
    }
}
