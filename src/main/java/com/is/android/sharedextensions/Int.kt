package com.`is`.android.sharedextensions

/**
 * Null-safe greater-than that is false when either side is null.
 */
infix fun Int?.isGreaterThan(other: Int?): Boolean =
    (this != null && other != null && this > other)
