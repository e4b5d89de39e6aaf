/*
 * Models an optional value as either Some holding data or None.
 */
package com.calberio.core.utilities.option

sealed class Option<out T> {

    data class Some<out T>(val data: T) : Option<T>()

    object None : Option<Nothing>()
}
