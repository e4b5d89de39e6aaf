/*
 * Coroutine exception handler that logs any uncaught exception at debug level and does nothing
 * else, so a coroutine failing under it is not passed on to the default uncaught-exception
 * handling.
 */
package com.calberio.repository.authentication.data

import com.calberio.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DefaultUserRepositorySpecialInlinedCoroutineExceptionHandlerClosure(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(exception)
    }
}
