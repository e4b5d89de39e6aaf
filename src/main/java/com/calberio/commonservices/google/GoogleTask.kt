/*
 * Adapts a Play services task to the app's own Task interface. Status flags come straight from the
 * delegate, while results and success values pass through the transformer each time they are read
 * or delivered. Failure and completion listeners get Play services API exceptions turned into the
 * app's ApiException or ResolvableApiException carrying a Status. Other exceptions are logged as a
 * warning and passed on unchanged. Every listener method returns this same task, so calls can be
 * chained.
 */
package com.calberio.commonservices.google

import android.app.Activity
import com.calberio.commonservices.ApiException
import com.calberio.commonservices.OnCompleteListener
import com.calberio.commonservices.ResolvableApiException
import com.calberio.commonservices.Status
import com.calberio.commonservices.Task
import com.calberio.log.Timber
import java.util.concurrent.Executor

/**
 * Makes a GMS API Task to a [Task]
 *
 * Results are mapped through the transformer; an exception set on this task takes precedence over the delegate's one.
 */
class GoogleTask<T, U>(
    delegate: com.google.android.gms.tasks.Task<T>,
    private val transformer: (value: T) -> U
) : Task<U> {

    private val _delegate: com.google.android.gms.tasks.Task<T> = delegate

    /**
     * The setter stores an override. Reading returns that override when it is non-null, and
     * otherwise the delegate's exception as it is, without conversion.
     */
    override var exception: Exception? = null
        get() = field ?: _delegate.exception

    override val isComplete: Boolean
        get() = _delegate.isComplete

    override val isSuccessful: Boolean
        get() = _delegate.isSuccessful

    override val isCanceled: Boolean
        get() = _delegate.isCanceled

    /**
     * Nothing is cached, so the transformer runs again on every read of result.
     */
    override val result: U
        get() = transformer(_delegate.result)

    override fun addOnSuccessListener(onSuccess: (U) -> Unit): Task<U> {
        // The transformer runs once for each success value, inside the delegate's callback.
        _delegate.addOnSuccessListener { onSuccess(transformer(it)) }
        return this
    }

    override fun addOnSuccessListener(activity: Activity, onSuccess: (U) -> Unit): Task<U> {
        _delegate.addOnSuccessListener(activity) { onSuccess(transformer(it)) }
        return this
    }

    override fun addOnSuccessListener(executor: Executor, onSuccess: (U) -> Unit): Task<U> {
        _delegate.addOnSuccessListener(executor) { onSuccess(transformer(it)) }
        return this
    }

    override fun addOnFailureListener(onFailure: (Exception) -> Unit): Task<U> = this.apply {
        _delegate.addOnFailureListener { exception ->
            onFailure(
                convertGoogleException(exception)
            )
        }
    }

    override fun addOnFailureListener(activity: Activity, onFailure: (Exception) -> Unit): Task<U> {
        _delegate.addOnFailureListener(activity) { exception -> onFailure(convertGoogleException(exception)) }
        return this
    }

    override fun addOnFailureListener(executor: Executor, onFailure: (Exception) -> Unit): Task<U> {
        _delegate.addOnFailureListener(executor) { exception -> onFailure(convertGoogleException(exception)) }
        return this
    }

    override fun addOnCanceledListener(onCancelled: () -> Unit): Task<U> = this.apply {
        _delegate.addOnCanceledListener { onCancelled() }
    }

    override fun addOnCompleteListener(onCompleted: (Task<U>) -> Unit): Task<U> = this.apply {
        // Each callback builds a new wrapper around the finished delegate and stores the converted
        // exception on it. Listeners therefore see the app's exception types; when the delegate
        // has no exception, the override stays null.
        _delegate.addOnCompleteListener { task ->
            onCompleted(
                wrap(task, transformer).apply { exception = task.exception?.let { convertGoogleException(it) } }
            )
        }
    }

    override fun addOnCompleteListener(completedListener: OnCompleteListener<U>): Task<U> = this.apply {
        _delegate.addOnCompleteListener { task ->
            completedListener.onComplete(
                wrap(task, transformer).apply { exception = task.exception?.let { convertGoogleException(it) } }
            )
        }
    }

    /**
     * ResolvableApiException is checked first because in Play services it extends ApiException. In
     * the reverse order it would match the second branch and lose its resolution.
     */
    private fun convertGoogleException(exception: Exception): Exception = when (exception) {
        is com.google.android.gms.common.api.ResolvableApiException -> {
            ResolvableApiException(
                Status(exception.statusCode, exception.resolution)
            )
        }
        is com.google.android.gms.common.api.ApiException -> {
            ApiException(
                Status(exception.statusCode)
            )
        }
        else -> {
            // Any other type is logged as a warning and returned unchanged, so callers may still
            // get raw Play services exceptions.
            Timber.w(InformationException("Google exception : {$exception} was not converted to an IS Exception"))
            exception
        }
    }

    /**
     * Carries the warning text as a throwable for the logger.
     */
    private class InformationException(override val message: String) : Exception(message)

    companion object {
        /**
         * Used by completion listeners to re-wrap the finished delegate, and open to callers that
         * want to wrap a task themselves.
         */
        fun <T, U> wrap(
            delegate: com.google.android.gms.tasks.Task<T>,
            transformer: (T) -> U
        ): Task<U> = GoogleTask(
            delegate = delegate,
            transformer = transformer
        )
    }
}
