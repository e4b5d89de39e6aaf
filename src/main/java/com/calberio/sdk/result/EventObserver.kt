/*
 * Observer form of observeEvent: runs the callback only with content not yet handled and not null.
 */
package com.calberio.sdk.result

import androidx.lifecycle.Observer

@Deprecated("Use LiveData<Event<T>>.observeEvent")
class EventObserver<T : Any>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        event?.getContentIfNotHandled()?.apply {
            onEventUnhandledContent(this)
        }
    }
}
