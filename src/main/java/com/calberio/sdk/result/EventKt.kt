/*
 * Observes a LiveData of Event wrappers for a lifecycle owner and passes each event's content to a
 * callback at most once.
 */
@file:JvmName("EventKt")

package com.calberio.sdk.result

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T : Any> LiveData<Event<T>>.observeEvent(
    lifecycle: LifecycleOwner,
    onEventUnhandledContent: (T) -> Unit
) {
    observe(lifecycle) { event: Event<T>? ->
        event?.getContentIfNotHandled()?.apply {
            onEventUnhandledContent(this)
        }
    }
}

/**
 * Unlike observeEvent, the callback also runs for null or already handled events, receiving null.
 */
fun <T : Any?> LiveData<Event<T>>.observeNullableEvent(
    lifecycle: LifecycleOwner,
    onEventUnhandledContent: (T?) -> Unit
) {
    observe(lifecycle) { event: Event<T>? ->
        onEventUnhandledContent(event?.getContentIfNotHandled())
    }
}
