@file:JvmName("LargeBitmapResizerKt")

package com.calberio.core.util.coil

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Trace
import com.calberio.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlin.math.sqrt

@Throws(IOException::class)
fun File.resizeBitmapStreamWriteTo(
    maxSizeInBytes: Long,
    compressionStrength: Int? = null,
) {
    Trace.beginSection("InputStream.resizeBitmapStreamWriteTo")
    val options =
        BitmapFactory.Options().apply {
            // just decode bounds
            inJustDecodeBounds = true
        }
    // With inJustDecodeBounds this returns null even on success, so only the bounds written to
    // options are checked below.
    val measureOnly = BitmapFactory.decodeFile(path, options)
    if (options.outWidth != -1 && options.outHeight != -1) {
        // if we know precisely the size
        if (options.outWidth * options.outHeight < maxSizeInBytes) {
            Timber.d("LargeBitmapResizer: skipping resize, file already under limits (${options.outWidth * options.outHeight})")
            Trace.endSection()
            return
        }
        // if compressed image could fit instead.
        if (options.outWidth * options.outHeight * 0.15 < maxSizeInBytes) {
            Timber.d("LargeBitmapResizer: jpeg compressed size might fit. Compressing.")
            // Full decode without options; null from a failed decode would throw here.
            val bitmap = BitmapFactory.decodeFile(path)
            outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressionStrength ?: 95, it)
            }
            Trace.endSection()
            return
        }
    }

    // if this is neither true, we'll have to resize.
    inputStream().use { stream ->
        val fileSize = stream.channel.size()
        Timber.d("LargeBitmapResizer: File size before: $fileSize")
        // check the current size of the image
        val sizeRatio = maxSizeInBytes.toFloat() / fileSize
        // and scale that down
        Timber.i("File is $fileSize bytes, max is $maxSizeInBytes, scale factor is $sizeRatio")
        // Bytes scale with area, so the side shrinks by sqrt: sizeRatio = 0.25 gives sample size
        // 2; sizeRatio of 1 or more gives 0 or 1, meaning no subsampling.
        options.inSampleSize = (1f / sqrt(sizeRatio.toDouble())).toInt()
        options.apply {
            // cancel just decode bounds
            inJustDecodeBounds = false
        }
        Timber.d("LargeBitmapResizer: file is too big no matter what. Resizing with sample size ${options.inSampleSize}")
        val resized =
            BitmapFactory.decodeFile(path, options)
                ?: return@use // image failed to decode
        // Overwrites the same file that the open input stream is reading.
        outputStream().use {
            resized.compress(Bitmap.CompressFormat.JPEG, compressionStrength ?: 95, it)
                .also { status ->
                    Timber.d("Compression status: $status")
                }
        }
        // Channel of the still-open input stream, so this reports the rewritten file's size.
        Timber.d("LargeBitmapResizer: File size after: ${stream.channel.size()}")
        Trace.endSection()
        return
    }
    Trace.endSection()
}

// resize only if it's over the limit
fun Bitmap.resizeToBeUnderIntoStream(
    maxSizeInBytes: Long,
    compressionStrength: Int? = null,
    outputStream: ByteArrayOutputStream,
): ByteArrayOutputStream {
    // size of the bitmap in bytes
    val size = rowBytes * height

    // no scaling if already under the limit
    if (size < maxSizeInBytes) {
        // Already under the limit it is still encoded, at full quality.
        compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        return outputStream
    }

    val sizeRatio = maxSizeInBytes.toFloat() / size

    // Bytes scale with area, so each side shrinks by the square root of the limit ratio.
    val scaleFactor = sqrt(sizeRatio)

    val targetWidth = (width * scaleFactor).toInt()
    val targetHeight = (height * scaleFactor).toInt()

    Bitmap.createScaledBitmap(this, targetWidth, targetHeight, true)
        .also {
            // A null strength falls back to quality 100.
            compressionStrength?.let { compressionStrength ->
                it.compress(Bitmap.CompressFormat.JPEG, compressionStrength, outputStream)
            } ?: it.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }

    return outputStream
}

fun Bitmap.resizeToBeUnder(
    maxSizeInBytes: Long,
    outWidth: Int,
    outHeight: Int,
): Bitmap {
    // size of the bitmap in bytes
    val size = rowBytes * height

    // Bitmaps under the limit come back as the same instance, ignoring outWidth and outHeight.
    if (size < maxSizeInBytes) {
        return this
    }

    // Four bytes per pixel as in ARGB_8888; 1000x1000 needs 4,000,000 bytes.
    val requiredPngSize = (outWidth * outHeight * 4)

    Timber.d("With required output size, we would have a $requiredPngSize bytes file when max is $maxSizeInBytes.")

    val (targetWidth, targetHeight) =
        if (requiredPngSize > maxSizeInBytes) {
            val originalWidth = width
            val originalHeight = height
            // Equals sqrt(limit / size) since size exceeds the limit; a 2 MB limit on an 8 MB
            // bitmap gives 0.5, halving each side.
            val ratio = sqrt(1.0 - max(0.0, 1.0 - (maxSizeInBytes.toDouble() / size)))
            Timber.d("${100 * ratio}% of original size")
            (originalWidth * ratio).toInt() to (originalHeight * ratio).toInt()
        } else {
            // Requested size fits the limit, so use it directly, even if it changes the aspect
            // ratio.
            outWidth to outHeight
        }

    val resized = Bitmap.createScaledBitmap(this, targetWidth, targetHeight, true)

    Timber.d("Resizing large bitmap into a more manageable size.")
    Timber.d("Maximum size is $maxSizeInBytes bytes, image is $size bytes")
    Timber.d("From ${width}x$height to ${targetWidth}x$targetHeight")
    Timber.d("$size bytes -> ${resized.rowBytes * resized.height} bytes")

    return resized
}
