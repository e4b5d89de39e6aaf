/*
 * A coroutine context element that handles uncaught coroutine exceptions by logging them, so they
 * do not reach the default uncaught-exception handler.
 */
package com.calberio.search.ui

import com.calberio.log.Timber

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Only logs the exception at debug level.
 */
class SearchViewModelResetListAndEditTextStateInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The exception is not rethrown, so logging is its only effect.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(exception)
    }
}
