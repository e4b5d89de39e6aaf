/*
 * Fluent builder for a tile overlay: each call stores one setting and returns the same instance
 * for chaining, and every setting stays null until set.
 */
package com.calberio.maps.model

class TileOverlayOptions {
    var tileProvider: TileProvider? = null
        private set

    var zIndex: Float? = null
        private set

    var isVisible: Boolean? = null
        private set

    var fadeIn: Boolean? = null
        private set

    var transparency: Float? = null
        private set

    /**
     * This accepts null, so a provider set earlier can be cleared, but the other options cannot be
     * reset to null.
     */
    fun tileProvider(tileProvider: TileProvider?) = apply {
        this.tileProvider = tileProvider
    }

    fun zIndex(zIndex: Float) = apply {
        this.zIndex = zIndex
    }

    fun visible(visible: Boolean) = apply {
        isVisible = visible
    }

    fun fadeIn(fadeIn: Boolean) = apply {
        this.fadeIn = fadeIn
    }

    fun transparency(transparency: Float) = apply {
        this.transparency = transparency
    }
}
