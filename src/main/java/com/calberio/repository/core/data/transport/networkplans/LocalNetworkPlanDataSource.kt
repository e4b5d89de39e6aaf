/*
 * Keeps network plan rows in the transport database and plan PDFs as files on disk. Reads stream
 * the rows regrouped into one PlanInfo per source and category. Write replaces all rows but keeps
 * each link's saved timestamp. File names hash the plan URL with its optional timestamp, so
 * savePlanBytes and loadPlan must get the same location, URL and timestamp to reach the same file.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.sdk.data.commons.NoDataException
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class LocalNetworkPlanDataSource(
    internal val database: TransportDatabase,
) {
    /* Network maps */

    fun getNetworkMaps(): Flow<Result<List<PlanInfo>>> =
        database.networkPlanDao().allStream().map {
            // Rows are grouped by source, then by category code, and each group becomes one
            // PlanInfo labelled from its first row; a row with a null source throws at the !!
            // below.
            val plans = it.groupBy { network -> network.source }.map { bySource ->
                bySource.value.groupBy { network -> network.categoryCode }.values.toList()
            }.flatten().filter { byCode -> byCode.isNotEmpty() }.map { byCode ->
                byCode.toPlanInfo(
                    PlanInfo.Source.fromIgnoreCase(byCode.first().source!!),
                    byCode.first().categoryLabel,
                    byCode.first().categoryCode,
                )
            }
            Result.Success(plans)
        }.flowOn(Dispatchers.IO)

    suspend fun write(maps: List<PlanInfo>) = withContext(Dispatchers.IO) {
        // Read before the transaction because deleteAll below wipes the timestamps that are
        // carried over to the new rows.
        val lastSaved = database.networkPlanDao().all()

        database.runInTransaction {
            database.networkPlanDao().deleteAll()

            val entities = maps.flatMap { it.toPlanEntityList() }
            val lastSavedByLink = lastSaved.filter { it.lastSavedTimestamp != null }
                .associate { it.link to it.lastSavedTimestamp!! }
            // A new row gets the old timestamp for its link, or null if no old row with that link
            // had one; when two old rows share a link, the later one wins.
            entities.forEach { entity -> database.networkPlanDao().insert(entity.copy(lastSavedTimestamp = lastSavedByLink[entity.link])) }
        }
    }

    suspend fun deleteAll() = withContext(Dispatchers.IO) {
        database.runInTransaction {
            database.networkPlanDao().all().forEach { network -> database.networkPlanDao().delete(network) }
        }
    }

    suspend fun deleteAllFiles(location: String) {
        withContext(Dispatchers.IO) {
            val folder = File(location)
            // A missing path or a plain file is left alone.
            if (folder.exists() && folder.isDirectory) {
                if (!folder.deleteRecursively()) {
                    folder.deleteRecursively() // Retry once if the first attempt failed
                }
            }
        }
    }

    internal fun getFileForPlan(location: String, planUrl: String, planTimestamp: Long?) =
        File("$location/${filenameFor(planUrl, planTimestamp)}")

    suspend fun savePlanBytes(location: String, planUrl: String, planTimestamp: Long?, bytes: ByteArray) = coroutineScope {
        withContext(Dispatchers.IO) {
            // Any exception while creating folders or writing becomes false instead of a throw, so
            // true means the bytes were written.
            runCatching {
                val file = getFileForPlan(location, planUrl, planTimestamp)
                file.parentFile?.mkdirs()
                file.writeBytes(bytes)
            }.isSuccess
        }
    }

    fun loadPlan(location: String, planUrl: String, planTimestamp: Long?): Result<File> {
        Timber.i("Trying to find $location/$planUrl?ts=$planTimestamp")
        val file = when {
            planTimestamp != null -> getFileForPlan(location, planUrl, planTimestamp).takeIf { it.exists() }
            else -> null
        } ?: getFileForPlan(location, planUrl, planTimestamp)

        // Success is returned only when the file exists; otherwise the Error carries a
        // NoDataException.
        return if (file.exists()) {
            Timber.i("We do, actually.")
            Result.Success(file)
        } else {
            Timber.i("Don't have it")
            Result.Error(NoDataException("File was never loaded"))
        }
    }

    companion object {
        fun filenameFor(planUrl: String, planTimestamp: Long?) =
            MessageDigest.getInstance("MD5").let {
                val timestamp = planTimestamp?.let { "?ts=${planTimestamp}" } ?: ""
                it.update("${planUrl}$timestamp".toByteArray())
                // Each digest byte becomes two lowercase hex digits, giving 32 characters plus
                // .pdf. With timestamp 42 the hashed text is the URL followed by ?ts=42; with null
                // it is the URL alone, so the two name different files.
                it.digest().joinToString("") { "%02x".format(it) } + ".pdf"
            }
    }
}
