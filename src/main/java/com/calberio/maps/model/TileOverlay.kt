/*
 * Handle to a tile overlay that can drop its cached tiles or be removed.
 */
package com.calberio.maps.model

interface TileOverlay {
    fun clearTileCache()
    fun remove()
}
