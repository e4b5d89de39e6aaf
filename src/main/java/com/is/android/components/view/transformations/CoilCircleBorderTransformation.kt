/*
 * Produces a square bitmap, as wide as the input, holding the image clipped to a circle with a
 * ring of `color` stroked around its edge. It first picks or scales a source bitmap, then draws
 * onto a canvas over a pooled ARGB_8888 bitmap. A filled circle is drawn first and acts as the
 * mask, then the source is drawn with SRC_IN, and the border stroke is drawn last so it lies over
 * the image.
 */
package com.`is`.android.components.view.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation

import kotlin.math.min

/**
 * Coil circle image with `color` as border
 */
class CoilCircleBorderTransformation @JvmOverloads constructor(
    private val color: Int,
    private val circleSize: Int = 4
) : Transformation {

    /**
     * The key includes color and circleSize, so differently bordered results get distinct cache keys.
     */
    override fun key(): String = "${CoilCircleBorderTransformation::class.java.name}-$color-$circleSize"

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {

        // The output side is the input width, so the result is always width by width, whatever
        // Coil requests.
        val size = input.width

        val source: Bitmap
        source = if (input.width == size && input.height == size) {
            input
        } else {
            // Worked case: a 200x100 input gives size 200, smaller side 100 and ratio 0.5, so it
            // is scaled to 400x200.
            val inputSmallerDimension = min(input.width, input.height)
            val scaleRatio = inputSmallerDimension.toFloat() / size.toFloat()

            Bitmap.createScaledBitmap(
                input, (input.width / scaleRatio).toInt(),
                (input.height / scaleRatio).toInt(), false
            )
        }

        // The pooled bitmap is the canvas target and the returned result.
        val bitmap = pool.get(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        val paintBorder = Paint()
        val rect =
            Rect(0, 0, size, size)


        paint.isAntiAlias = true
        paintBorder.isAntiAlias = true

        paint.isFilterBitmap = true
        paintBorder.isFilterBitmap = true

        paint.isDither = true
        paintBorder.isDither = true

        canvas.drawARGB(0, 0, 0, 0)

        paint.color = color
        paintBorder.color = color
        paintBorder.style = Paint.Style.STROKE
        paintBorder.strokeWidth = circleSize.toFloat()

        val radius = (size / 2).toFloat()
        // Fills the circle that the SRC_IN draw below uses as its mask. Its colour only stays
        // where the source has no opaque pixels.
        canvas.drawCircle(radius + 0.7f, radius + 0.7f, radius + 0.1f, paint)

        // SRC_IN keeps source pixels only where the circle was already drawn, cutting the image to
        // the circle.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, rect, rect, paint)

        // The stroke is centred on its radius, so half the width is taken off to keep the ring
        // inside the circle. For size 100 and circleSize 4, the radius is 50 and the stroke radius
        // is 48.1, so the ring spans 46.1 to 50.1.
        canvas.drawCircle(
            radius + 0.7f, radius + 0.7f, radius - paintBorder.strokeWidth / 2 + 0.1f,
            paintBorder
        )

        return bitmap
    }
}
