/*
 * Outward and return stops of one line; either may be null.
 */
package com.`is`.android.data.line.model

data class LineStops(val outwardDirection: LineStop.Outward?, val returnDirection: LineStop.Return?)
