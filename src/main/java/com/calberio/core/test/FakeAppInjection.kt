/*
 * Builds a CoroutinesDispatcherProvider that uses Dispatchers.Unconfined for main, computation and
 * io, so coroutines start in the calling thread.
 */
package com.calberio.core.test

import com.calberio.sdk.result.CoroutinesDispatcherProvider
import kotlinx.coroutines.Dispatchers

@Deprecated(
    message = "Use the one on the test module.",
    replaceWith = ReplaceWith("fakeCoroutinesDispatcherProvider()", "com.calberio.test.utils.provideFakeCoroutinesDispatcherProvider")
)
/**
 * Each call returns a new provider instance, and the deprecation points callers to the test
 * module's replacement.
 */
fun provideFakeCoroutinesDispatcherProvider(): CoroutinesDispatcherProvider =
    CoroutinesDispatcherProvider(
        main = Dispatchers.Unconfined,
        computation = Dispatchers.Unconfined,
        io = Dispatchers.Unconfined
    )
