/*
 * Observer form of observeNullableEvent: forwards content once, or null when already handled.
 */
package com.calberio.sdk.result

import androidx.lifecycle.Observer

@Deprecated("Use LiveData<Event<T>>.observeNullableEvent")
class EventNullableObserver<T>(
    private val onEventUnhandledContent: (T?) -> Unit
) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        onEventUnhandledContent(event?.getContentIfNotHandled())
    }
}
