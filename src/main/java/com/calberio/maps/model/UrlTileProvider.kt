package com.calberio.maps.model

/**
 * A tile provider whose tiles of width x height pixels are fetched from the URL it returns.
 */
abstract class UrlTileProvider(
    val width: Int,
    val height: Int
) : TileProvider
