/*
 * Opens the subclass's file descriptor in a PdfRenderer and renders page 0 into a bitmap taken
 * from Coil's pool. The bitmap is returned as a drawable. use blocks close the page and the
 * renderer however rendering ends.
 */
package com.calberio.coilpdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import coil.bitmap.BitmapPool
import coil.decode.DataSource
import coil.decode.Options
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.size.PixelSize
import coil.size.Size

/**
 * Coil fetcher that renders the first page of a PDF document as a bitmap. Subclasses say which
 * data they handle and how to open it; the page is drawn at the requested pixel size, or at the
 * page's own size when none is given, on a white background.
 */
abstract class PdfPageFetcher<T : Any>(private val context: Context) : Fetcher<T> {

    abstract fun openParcelFileDescriptor(data: T): ParcelFileDescriptor

    override suspend fun fetch(pool: BitmapPool, data: T, size: Size, options: Options): FetchResult =
        PdfRenderer(openParcelFileDescriptor(data)).use { renderer ->
            renderer.openPage(0).use { page ->
                val (width, height) = (size as? PixelSize)?.let { it.width to it.height } ?: (page.width to page.height)
                val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
                // A pooled bitmap may still hold old pixels, so it is cleared to white before the
                // page is drawn over it.
                bitmap.eraseColor(Color.WHITE)
                // With a null clip and a null transform, the page is scaled to fill the whole
                // bitmap.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // The result counts as sampled only when a pixel size was requested.
                DrawableResult(BitmapDrawable(context.resources, bitmap), size is PixelSize, DataSource.DISK)
            }
        }

    companion object {
        const val PDF_FILE_EXTENSION = ".pdf"
        /**
         * The ASCII bytes that open a PDF file, kept as a list for element-by-element comparison.
         */
        val PDF_FILE_HEADER = "%PDF".toByteArray().toList()
    }
}
