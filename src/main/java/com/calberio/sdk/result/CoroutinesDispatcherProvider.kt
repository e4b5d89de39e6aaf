package com.calberio.sdk.result

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dispatchers used for main thread, computation and IO work.
 */
data class CoroutinesDispatcherProvider(
        val main: CoroutineDispatcher,
        val computation: CoroutineDispatcher,
        val io: CoroutineDispatcher
)
