/*
 * Logs a failed Result's exception message at debug level; successes log nothing.
 */
package com.`is`.android.sharedextensions

import com.calberio.log.Timber

fun <T> Result<T>.logParseError(name: String) {
    exceptionOrNull()?.let { exception ->
        Timber.d("Could not parse $name : ${exception.message}")
    }
}
