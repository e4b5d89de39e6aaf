/*
 * Background WorkManager job that removes stored disruptions older than seven days. Each run gets
 * the repository through Koin injection, computes a cutoff from the current time, asks the
 * repository to clear everything before that cutoff and reports success.
 */
package com.`is`.android.views.disruptions

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import java.util.Date
import kotlin.time.Duration.Companion.days
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DisruptionAutocleanWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params), KoinComponent {
    companion object {
        const val Tag = "disruptions-autoclean"
    }

    private val disruptionRepository: DisruptionRepository? by inject<DisruptionRepository>()

    /**
     * 7 days in milliseconds: 7 × 86,400,000 = 604,800,000.
     */
    private val DISRUPTIONS_TOO_OLD_AFTER = 7.days.inWholeMilliseconds

    override suspend fun doWork(): Result {
        // Example: at now = 1,000,000,000 ms the cutoff is 395,200,000. A null repository skips
        // the call, but the run still reports success.
        disruptionRepository?.clearDisruptionsBefore(Date().time - DISRUPTIONS_TOO_OLD_AFTER)
        return Result.success()
    }
}
