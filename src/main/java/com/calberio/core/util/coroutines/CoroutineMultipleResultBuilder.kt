/*
 * Collects several CoroutineResultBuilder tasks and runs them inside one launched coroutine under
 * a shared Job. Every request is started first, and then its result is awaited. In together mode a
 * failure is routed back to each failing request's own handler. In sequential mode results are
 * awaited in order and the loop stops at the first false. The loading LiveData is set true before
 * launch and posted false when the coroutine finishes.
 */
package com.calberio.core.util.coroutines

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

@CoroutineUseCaseBuilderMarker
class CoroutineMultipleResultBuilder: BaseCoroutineUseCaseBuilder {

    /**
     * Registration order sets both the await order and the index used to find each request's
     * exception handler.
     */
    private val requests: MutableList<CoroutineResultBuilder<*>> = mutableListOf()

    fun <T> task(block: CoroutineResultBuilder<T>.() -> Unit) {
        val newTask = CoroutineResultBuilder<T>()
        newTask.block()
        requests.add(newTask)
    }

    internal fun build(
        scope: CoroutineScope,
        job: Job?,
        loading: MutableLiveData<Boolean>?,
        coroutineExceptionHandler: CoroutineExceptionHandler? = null,
        runTogether: Boolean
    ): Job {

        val globalJob = job ?: Job()
        // This uses `value`, not `postValue`, so build must be called on the main thread; the
        // reset at the end uses `postValue` because it may run off the main thread.
        loading?.value = true

        // `first()` needs at least one registered task, and that task's `requestContext` applies
        // to the whole launched coroutine.
        return scope.launch(requests.first().requestContext + globalJob + exceptionHandler()) {
            // All promises are created before any is awaited.
            val promises = requests.map { buildRequest -> buildRequest.buildAsync(this, globalJob) }
            if (runTogether) {
                try {
                    // awaitAll throws on the first failure, so the loop below awaits each promise
                    // again to find every failing one.
                    promises.awaitAll()
                } catch (exception: Exception) {
                    // Route each failed request to its own handler
                    for ((index, promise) in promises.withIndex()) {
                        try {
                            promise.await()
                        } catch (localException: Exception) {
                            requests[index].callException(scope, globalJob, localException, coroutineExceptionHandler)
                        }
                    }
                }
            } else {
                // Sequential mode stops at the first request that returns false
                for ((index, promise) in promises.withIndex()) {
                    @Suppress("LiftReturnOrAssignment")
                    try {
                        // Cancelled promises are skipped.
                        if (!promise.isCancelled) {
                            if (!promise.await()) {
                                break
                            }
                        }
                    } catch (localException: Exception) {
                        requests[index].callException(scope, globalJob, localException, coroutineExceptionHandler)
                    }
                }
            }
            loading?.postValue(false)
        }
    }
}
