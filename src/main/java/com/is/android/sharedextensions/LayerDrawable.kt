/*
 * Flattens a LayerDrawable into a single BitmapDrawable. The layers are drawn at their intrinsic
 * size, clamped to at least 1 pixel, into an ARGB bitmap. The result gets matching bounds so it
 * draws at that size.
 */
package com.`is`.android.sharedextensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/**
 * Draw the layers into a Bitmap and then convert it
 * back to a Drawable
 */
fun LayerDrawable.toDrawable(resources: Resources): Drawable {
    val width = intrinsicWidth.coerceAtLeast(1)
    val height = intrinsicHeight.coerceAtLeast(1)

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    // This also changes the bounds of the source LayerDrawable itself, and they stay set after the
    // call.
    setBounds(0, 0, width, height)
    draw(canvas)

    return BitmapDrawable(resources, bitmap).also {
        it.setBounds(0, 0, width, height)
    }
}
