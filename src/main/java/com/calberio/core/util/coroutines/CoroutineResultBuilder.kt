package com.calberio.core.util.coroutines

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Coroutine DSL Builder class specific to Result classes.
 * It distinguishes between expected errors with [Result.Error] and the thrown exceptions
 */
@CoroutineUseCaseBuilderMarker
class CoroutineResultBuilder<T> : BaseCoroutineUseCaseBuilder, KoinComponent {
    /**
     * Resolved from Koin when the builder is created, so the provider must be registered first.
     */
    internal val dispatcher = get<CoroutinesDispatcherProvider>()

    /**
     * Defaults to a no-op, so an unset handler still lets the Deferred complete with true.
     */
    private var successBlock: suspend (T) -> Unit = {}
    private var errorBlock: suspend (Result.Error) -> Unit = {}
    /**
     * Read by buildAsync only when it builds the Deferred, so a later call to request has no
     * effect on a Deferred already built.
     */
    internal var requestContext: CoroutineDispatcher = IO

    private var successContext: CoroutineDispatcher = MAIN

    private var errorContext: CoroutineDispatcher = MAIN

    /**
     * Must be set through request before buildAsync runs, otherwise the lateinit access throws.
     */
    private lateinit var requestBlock: suspend () -> Result<T>

    val IO: CoroutineDispatcher
        get() = dispatcher.io
    val MAIN: CoroutineDispatcher
        get() = dispatcher.main
    val COMPUTATION: CoroutineDispatcher
        get() = dispatcher.computation

    /**
     * Executes the provided [block] within the provided [context]
     */
    fun request(
        context: CoroutineDispatcher = IO,
        block: suspend () -> Result<T>
    ) {
        this.requestContext = context
        this.requestBlock = block
    }

    /**
     * Executes the provided [block] within the provided [context] if a successful [Result] is returned.
     * Errors thrown by the block are caught and reported as a `false` result.
     */
    fun success(
        context: CoroutineDispatcher = MAIN,
        block: suspend (T) -> Unit
    ) {
        this.successContext = context
        this.successBlock = block
    }

    /**
     * Executes the provided [block] within the provided [context] if an errored [Result] is returned.
     * Errors thrown by the block are caught and reported as a `false` result.
     */
    fun error(
        context: CoroutineDispatcher = MAIN,
        block: suspend (Result.Error) -> Unit
    ) {
        this.errorContext = context
        this.errorBlock = block
    }

    internal fun buildAsync(scope: CoroutineScope, job: Job): Deferred<Boolean> {
        // Started lazily, so nothing runs until the caller awaits or starts the Deferred;
        // cancelling job cancels it.
        return scope.async(job + requestContext, CoroutineStart.LAZY) {
            // An exception thrown here is not turned into false: it propagates through the
            // Deferred.
            when (val requestResult = requestBlock()) {
                is Result.Success -> {
                    withContext(successContext) {
                        // A throwing handler yields false instead of failing the Deferred; this
                        // also swallows a cancellation raised inside the block.
                        runCatching {
                            successBlock(requestResult.data)
                        }
                            .fold(
                                onSuccess = { true },
                                onFailure = { false }
                            )
                    }
                }
                is Result.Error -> {
                    // Expected errors returned by the request go only to errorBlock, never to
                    // successBlock.
                    withContext(errorContext) {
                        runCatching {
                            errorBlock(requestResult)
                        }
                            .fold(
                                onSuccess = { true },
                                onFailure = { false }
                            )
                    }
                }
            }
        }
    }

    /**
     * Forwards [throwable] to the optional [coroutineExceptionHandler], then to the error block in the error context
     */
    internal suspend fun callException(
        scope: CoroutineScope,
        context: CoroutineContext,
        throwable: Throwable,
        coroutineExceptionHandler: CoroutineExceptionHandler? = null
    ) {
        // call first the user-defined exception handler
        coroutineExceptionHandler?.handleException(context, throwable)
        // handle then the exception in the specified error context
        scope.launch(errorContext) {
            // no need to call the error block if a cancellation by the user occurred
            if (throwable !is CancellationException) {
                // Cancellations are filtered out above, so only real failures are logged and
                // reported.
                Timber.d(throwable)
                errorBlock(Result.Error(throwable))
            }
        }
    }
}
