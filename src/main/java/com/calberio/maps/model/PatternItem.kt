/*
 * Open base class for stroke pattern entries, built from an integer type and an optional length.
 */
package com.calberio.maps.model

open class PatternItem(
    type: Int,
    length: Float?
)
