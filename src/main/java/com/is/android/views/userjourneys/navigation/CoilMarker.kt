/*
 * Puts a Coil result on a map marker as its icon: onSuccess turns the drawable into a bitmap and
 * passes it through BitmapDescriptorFactory. A BitmapDrawable gives its own bitmap. Any other
 * drawable is drawn onto a new ARGB bitmap of its intrinsic size.
 */
package com.`is`.android.views.userjourneys.navigation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.Marker

/**
 * Coil target that puts the loaded image on a map marker as its icon; until then (and when the
 * image fails) the marker keeps the icon it was added with.
 */
class CoilMarker(val marker: Marker) : Target {

    override fun onSuccess(result: Drawable) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(result.toBitmap()))
    }

    private fun Drawable.toBitmap(): Bitmap {
        if (this is BitmapDrawable && bitmap != null) return bitmap
        // A drawable with no intrinsic size reports -1, and createBitmap rejects a size of zero or
        // less, so each side is raised to at least 1 pixel.
        val bitmap = Bitmap.createBitmap(intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }
}
