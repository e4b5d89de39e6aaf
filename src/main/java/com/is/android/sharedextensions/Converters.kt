/*
 * Turns drawables into bitmaps and resizes bitmaps. bitmapFromVectorDrawable loads a resource and
 * hands it to toBitmap, which draws onto a mutable bitmap and passes it to the two-size
 * createScaledBitmap only when both height and width are given. That function in turn defers to
 * the single-size variant when a square target meets a non-square bitmap.
 */
package com.`is`.android.sharedextensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

@JvmOverloads
fun Context.bitmapFromVectorDrawable(
    resId: Int,
    height: Int? = null,
    width: Int? = null,
): Bitmap? =
    ContextCompat.getDrawable(this, resId)?.toBitmap(height, width)

fun Drawable?.toNullableBitmap(): Bitmap? = this?.toBitmap()

@JvmOverloads
fun Drawable.toBitmap(
    height: Int? = null,
    width: Int? = null,
): Bitmap {
    // A BitmapDrawable reuses its own bitmap. Other drawables get a new bitmap sized by the
    // arguments, or else by their intrinsic size, with 1 replacing non-positive sizes such as -1.
    val bitmap = if (this is BitmapDrawable)
        bitmap
    else
        Bitmap.createBitmap(
            width ?: if (intrinsicWidth > 0) intrinsicWidth else 1,
            height ?: if (intrinsicHeight > 0) intrinsicHeight else 1,
            Bitmap.Config.ARGB_8888
        )

    // Canvas needs a mutable bitmap, so an immutable one is copied first.
    val properBitmap = if (bitmap.isMutable) bitmap
    else bitmap.copy(Bitmap.Config.ARGB_8888, true)

    val canvas = Canvas(properBitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)

    return if (height != null && width != null) {
        properBitmap.createScaledBitmap(width, height)
    } else {
        properBitmap
    }

}

/**
 * The result is truncated, not rounded: 3 at density 2.625 gives 7.875, so 7.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Bitmap.createScaledBitmap(newWidth: Int, newHeight: Int): Bitmap {
    // A square target on a non-square bitmap keeps the aspect ratio, so 200x100 asked for 50x50
    // becomes 50x25.
    return if (newWidth == newHeight && width != height) {
        createScaledBitmap(newWidth)
    } else {
        Bitmap.createScaledBitmap(this, newWidth, newHeight, true)
    }
}

/**
 * Scales the bitmap so that its longest side equals [newSize], keeping the aspect ratio.
 */
fun Bitmap.createScaledBitmap(newSize: Int): Bitmap {
    val ratio = width.toFloat() / height.toFloat()
    val width: Int
    val height: Int
    if (this.width > this.height) {
        width = newSize
        height = (newSize / ratio).roundToInt()
    } else {
        height = newSize
        width = (newSize * ratio).roundToInt()
    }
    return Bitmap.createScaledBitmap(this, width, height, true)
}
