package com.`is`.android.nornetor

import kotlin.math.roundToLong

/**
 * Example: roundToNearest(1250, 100) gives (1300 / 100) * 100 = 1300; nearest 0 throws.
 */
object Numbers {
    // Rounds value to the nearest multiple of nearest
    fun roundToNearest(value: Long, nearest: Long) = ((value + nearest / 2) / nearest).toDouble().roundToLong() * nearest
}
