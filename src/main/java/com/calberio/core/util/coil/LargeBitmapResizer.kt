/*
 * Adapts the byte-limit resizing of resizeToBeUnder into a Coil transformation. The requested
 * pixel size becomes the target, or the bitmap's own size for an original-size request. Bitmaps
 * already under maxSizeInBytes come back unchanged.
 */
package com.calberio.core.util.coil

import android.graphics.Bitmap
import coil.bitmap.BitmapPool
import coil.size.OriginalSize
import coil.size.PixelSize
import coil.size.Size
import coil.transform.Transformation

class LargeBitmapResizer(
    private val maxSizeInBytes: Long,
) : Transformation {
    /**
     * Example: a 4000x3000 ARGB bitmap is 48,000,000 bytes. With a 12,000,000 limit and a
     * 2000x2000 request (16,000,000 bytes at 4 per pixel), each side scales by sqrt(0.25), giving
     * 2000x1500.
     */
    override suspend fun transform(
        pool: BitmapPool,
        input: Bitmap,
        size: Size,
    ): Bitmap =
        when (size) {
            is PixelSize ->
                input.resizeToBeUnder(
                    maxSizeInBytes = maxSizeInBytes,
                    outWidth = size.width,
                    outHeight = size.height,
                )
            is OriginalSize ->
                input.resizeToBeUnder(
                    maxSizeInBytes = maxSizeInBytes,
                    outWidth = input.width,
                    outHeight = input.height,
                )
            else -> error("unimplemented")
        }

    override fun key(): String = LargeBitmapResizer::class.java.name

    override fun equals(other: Any?): Boolean = other is LargeBitmapResizer

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "BigBitmapTransformation"
    }
}
