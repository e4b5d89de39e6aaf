/*
 * Pairs a requested image's pixel width and height with a zoom level.
 */
package com.`is`.android.views.thematicmap.model

data class MapScreenSize(val width: Int, val height: Int, val zoom: Int)
