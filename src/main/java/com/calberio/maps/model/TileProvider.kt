/*
 * Maps a tile's x, y and zoom to a URL, or to null when it supplies none.
 */
package com.calberio.maps.model

import java.net.URL

interface TileProvider {
    fun getTileUrl(
        x: Int,
        y: Int,
        zoom: Int
    ): URL?
}
