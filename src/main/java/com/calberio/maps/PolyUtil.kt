/*
 * Turns an encoded polyline string into points by adding each decoded latitude and longitude delta
 * to running totals.
 */
package com.calberio.maps

import com.calberio.maps.model.LatLng

object PolyUtil {
    /**
     * Decodes an encoded polyline string into a list of points.
     */
    @JvmStatic
    fun decode(encodedPath: String): List<LatLng> {
        val len = encodedPath.length
        val path: MutableList<LatLng> = ArrayList()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < len) {
            var result = 1
            var shift = 0
            var b: Int
            do {
                // Starting result at 1 and subtracting an extra 1 per character cancels each
                // chunk's continuation bit.
                b = encodedPath[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            // An odd result means a negative delta, so 3 gives -2 and 2 gives 1.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            result = 1
            shift = 0
            do {
                b = encodedPath[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // Totals are kept in 1e-5 degrees, so 3850000 becomes 38.5.
            path.add(LatLng(lat * 1e-5, lng * 1e-5))
        }
        return path
    }
}
