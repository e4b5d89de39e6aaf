package com.calberio.maps.model

/**
 * A blank stretch of a stroke pattern, length in pixels.
 */
class Gap(val length: Float) : PatternItem(2, length)
