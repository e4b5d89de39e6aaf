package com.calberio.maps.model

/**
 * The shape drawn at a polyline end; the type values are those of the map SDK (0 butt, 2 round).
 */
open class Cap(val type: Int)
