/*
 * Wraps a map style as a single string, and builds one by reading a whole raw Android resource and
 * decoding its bytes as UTF-8.
 */
package com.calberio.maps.model

import android.content.Context
import android.content.res.Resources
import java.io.IOException

data class MapStyleOptions(
    val styleString: String
) {
    companion object {
        @Throws(Resources.NotFoundException::class)
        fun loadRawResourceStyle(context: Context, resource: Int): MapStyleOptions {
            val resources = context.resources
            val inputStream = resources.openRawResource(resource)
            // A read failure is rethrown as Resources.NotFoundException carrying the resource id,
            // so callers deal with one exception type.
            val styleString = try {
                inputStream.readBytes().toString(Charsets.UTF_8)
            } catch (e: IOException) {
                throw Resources.NotFoundException("Failed to read resource $resource: $e")
            }
            return MapStyleOptions(styleString)
        }
    }
}
