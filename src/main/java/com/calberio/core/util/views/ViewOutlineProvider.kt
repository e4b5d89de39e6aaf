/*
 * Outline providers that round corners by stretching the outline rectangle. To round only one
 * edge, the rectangle runs past the opposite edge by the radius. Those corners then fall outside
 * the view and clip square. getOutline reads the view's current size on each call.
 */
package com.calberio.core.util.views

import android.graphics.Outline
import android.view.View

/**
 * Outlines with rounded corners, for views clipped to their outline.
 */
object ViewOutlineProvider {

    /** All four corners rounded by [radius] px. */
    fun corneredBounds(radius: Int): android.view.ViewOutlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The radius is in pixels and is used for all four corners.
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }

    /** Only the top corners rounded: the rectangle runs [radius] past the bottom edge. */
    fun corneredTopBounds(radius: Int): android.view.ViewOutlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // For example, a view 100 px high with radius 12 gets a rectangle down to 112, so the
            // bottom curves lie outside.
            outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
        }
    }

    /** Only the bottom corners rounded: the rectangle starts [radius] above the top edge. */
    fun corneredBotBounds(radius: Int): android.view.ViewOutlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // For example, radius 12 starts the rectangle at -12, so the top curves lie above the
            // view.
            outline.setRoundRect(0, -radius, view.width, view.height, radius.toFloat())
        }
    }
}
