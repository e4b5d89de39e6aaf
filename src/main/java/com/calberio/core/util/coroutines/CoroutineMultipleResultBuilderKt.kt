/*
 * Offers scope extension entry points for the coroutine DSL. `tasks` builds and runs a
 * CoroutineMultipleResultBuilder. `task` launches a single CoroutineResultBuilder, awaits its
 * result and routes any exception to that builder's callException. Loading is posted true and then
 * false around the work, and the default handler only logs the exception.
 */
package com.calberio.core.util.coroutines

import androidx.lifecycle.MutableLiveData
import com.calberio.log.Timber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@CoroutineUseCaseBuilderMarker
fun CoroutineScope.tasks(
    job: Job? = null,
    loading: MutableLiveData<Boolean>? = null,
    coroutineExceptionHandler: CoroutineExceptionHandler? = null,
    runTogether: Boolean,
    builder: CoroutineMultipleResultBuilder.() -> Unit
): Job {
    // `apply` runs the whole DSL block before build launches anything.
    val multipleBuilder = CoroutineMultipleResultBuilder().apply(builder)
    return multipleBuilder.build(this, job, loading, coroutineExceptionHandler, runTogether)
}

@CoroutineUseCaseBuilderMarker
fun <T> CoroutineScope.task(
    job: Job? = null,
    loading: MutableLiveData<Boolean>? = null,
    coroutineExceptionHandler: CoroutineExceptionHandler = exceptionHandler(),
    builder: CoroutineResultBuilder<T>.() -> Unit
): Job {
    val coroutineHelper = CoroutineResultBuilder<T>().apply(builder)
    // Without a caller job, a fresh Job becomes the parent, so cancelling the caller's job cannot
    // reach this task.
    val globalJob = job ?: Job()


    return launch(coroutineHelper.requestContext + globalJob + coroutineExceptionHandler) {
        loading?.postValue(true)

        try {
            coroutineHelper.buildAsync(this, globalJob).await()
        } catch (e: Exception) {
            // `this@task` passes the outer scope, not the launched coroutine, to the handler.
            coroutineHelper.callException(this@task, globalJob, e, coroutineExceptionHandler)
        }
        loading?.postValue(false)
    }
}


/** The same task, launched in [scope]. */
@CoroutineUseCaseBuilderMarker
@JvmName("taskIn")
fun <T> task(
    scope: CoroutineScope,
    job: Job? = null,
    loading: MutableLiveData<Boolean>? = null,
    coroutineExceptionHandler: CoroutineExceptionHandler = exceptionHandler(),
    builder: CoroutineResultBuilder<T>.() -> Unit
): Job = scope.task(job, loading, coroutineExceptionHandler, builder)

internal fun exceptionHandler(): CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions reaching this handler are logged as warnings and not rethrown.
        Timber.w(exception)
    }
}
