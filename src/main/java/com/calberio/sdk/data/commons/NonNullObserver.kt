/*
 * Observer that passes each non-null value to onContent and silently skips nulls.
 */
package com.calberio.sdk.data.commons

import androidx.lifecycle.Observer

class NonNullObserver<T>(
    private val onContent: (T) -> Unit
) : Observer<T> {
    override fun onChanged(event: T) {
        event?.let { onContent(it) }
    }
}
