/*
 * Adds list helpers: replace maps to a new list with matching elements swapped for one value, and
 * the forEach variants walk indices forward or backward.
 */
package com.`is`.android.sharedextensions

inline fun <T> List<T>.replace(newValue: T, filter: (T) -> Boolean) = map { if (filter(it)) newValue else it }

inline fun <T> List<T>.forEachByIndex(f: (T) -> Unit) {
    for (i in 0 until size) {
        f(this[i])
    }
}

inline fun <T> List<T>.forEachWithIndex(f: (Int, T) -> Unit) {
    for (i in 0 until size) {
        f(i, this[i])
    }
}

inline fun <T> List<T>.forEachReversedByIndex(f: (T) -> Unit) {
    // The reversed range runs from size - 1 down to 0; an empty list makes no calls.
    for (i in (0 until size).reversed()) {
        f(this[i])
    }
}

inline fun <T> List<T>.forEachReversedWithIndex(f: (Int, T) -> Unit) {
    for (i in (0 until size).reversed()) {
        f(i, this[i])
    }
}
