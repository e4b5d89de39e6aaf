/*
 * Wraps a Google TileOverlay behind the library's TileOverlay interface, forwarding remove and
 * clearTileCache to it.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.TileOverlay as GTileOverlay
import com.calberio.maps.model.TileOverlay

internal class GoogleTileOverlay(
    private val delegate: GTileOverlay,
    ) : TileOverlay {
    override fun remove() {
        delegate.remove()
    }

    override fun clearTileCache() {
        delegate.clearTileCache()
    }

    companion object {
        /**
         * A null Google overlay yields null instead of a wrapper.
         */
        fun wrap(delegate: GTileOverlay?): TileOverlay? {
            return delegate?.let { GoogleTileOverlay(delegate) }
        }

        /**
         * The cast fails with ClassCastException for overlays not made by wrap.
         */
        fun unwrap(wrapped: TileOverlay): GTileOverlay {
            return (wrapped as GoogleTileOverlay).delegate
        }
    }
}
