package com.calberio.maps.model

/**
 * A drawn stretch of a stroke pattern, length in pixels.
 */
class Dash(val length: Float) : PatternItem(0, length)
