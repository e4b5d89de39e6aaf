/*
 * Composes a marker bitmap the size of `poiIcon`. The icon is drawn first, and the input image is
 * then painted on top through a BitmapShader into a rounded rectangle. That rectangle is centred
 * horizontally and starts a twentieth of the icon height from the top.
 */
package com.`is`.android.components.view.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation

/**
 * Draws the input image, rounded, on top of the POI icon
 */
class CoilPOITransformation(
    private val poiIcon: Bitmap
) : Transformation {

    /**
     * identityHashCode ties the cache key to this icon instance, so two equal-looking icon objects
     * still get different keys.
     */
    override fun key(): String = "${CoilPOITransformation::class.java.name}-${System.identityHashCode(poiIcon)}"

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val size = input.width

        val bitmap = pool.get(poiIcon.width, poiIcon.height, Bitmap.Config.ARGB_8888)
        // Clears the pooled bitmap so no earlier pixels show around the icon.
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        val anchorheight = Paint().apply {
            this.isAntiAlias = true
        }
        canvas.drawBitmap(poiIcon, 0f, 0f, anchorheight)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = RectF()
        canvas.save()

        // The local matrix is translated below so the shader maps input pixels from the
        // rectangle's corner.
        val bitmapShader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = Matrix()
        paint.shader = bitmapShader
        bitmapShader.setLocalMatrix(matrix)

        // Worked case: for a 100x120 icon and a 60-wide input, left is 50 - 30 = 20 and top is 6,
        // so the rectangle is 20..80 by 6..66. Height uses the input width too.
        val local_left = ((poiIcon.width / 2f).toInt() - input.width / 2f)
        val local_top = poiIcon.height / 20f
        val local_right = (local_left + size)
        val local_bottom: Float = (local_top + size)
        rect[local_left, local_top, local_right] = local_bottom
        // The translation lines up the input's top-left pixel with the rectangle's corner. Without
        // it, the shader would sample the input from the canvas origin.
        matrix.setTranslate(local_left, local_top)
        bitmapShader.setLocalMatrix(matrix)


        // Both corner radii equal the full side length.
        canvas.drawRoundRect(rect, size.toFloat(), size.toFloat(), paint)

        return bitmap
    }
}
