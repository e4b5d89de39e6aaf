package com.calberio.sdk.result

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(private val content: T) {

    /**
     * Once true it never goes back to false, so content is delivered through
     * getContentIfNotHandled at most once.
     */
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content

    /**
     * Marks the event consumed without reading it, so later observers skip it.
     */
    fun handledEvent(): Event<T> {
        hasBeenHandled = true
        return this
    }
}
