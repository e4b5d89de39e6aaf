/*
 * Runs as a WorkManager background job that uploads queued BI tags in batches through the sync use
 * case and preferences it gets from Koin. It checks the consent flags first, then maps the use
 * case result to success or retry, so the job is rescheduled until something is actually sent.
 */
package com.calberio.bicollector.worker

import android.content.Context
import android.content.SharedPreferences

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.calberio.bicollector.usecases.SyncTagBIUseCase
import com.calberio.core.utilities.result.Result as DataResult
import com.calberio.log.Timber
import com.calberio.sdktagmanager.SDKTagManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CoroutineBIWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
    companion object {
        const val MAX_BATCH_SIZE = 20
    }

    private val syncTagBI: SyncTagBIUseCase by inject()
    private val sharedPreferences: SharedPreferences by inject()

    override suspend fun doWork(): ListenableWorker.Result {
        // Nothing is sent until the user has explicitly accepted BI tracking
        if (sharedPreferences.getBoolean(SDKTagManager.BI_OPTED_OUT, true) ||
            !sharedPreferences.getBoolean(SDKTagManager.BI_EXPLICIT_ANSWER, false)
        ) return ListenableWorker.Result.retry()

        // At most MAX_BATCH_SIZE tags are passed per run.
        return when (val result = syncTagBI(MAX_BATCH_SIZE)) {
            is DataResult.Success -> {
                val size = result.data
                Timber.d("BI tag sent to the server")
                // A success carrying 0 means no tag went out, for example an empty queue, and
                // retries like an error; any other count finishes the job.
                return when (size) {
                    0 -> ListenableWorker.Result.retry()
                    else -> ListenableWorker.Result.success()
                }
            }
            is DataResult.Error -> {
                Timber.d("Couldn't send BI tags")
                ListenableWorker.Result.retry()
            }
        }
    }
}
