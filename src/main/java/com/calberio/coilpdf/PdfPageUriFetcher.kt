/*
 * Adapts URIs whose last path segment ends in the PDF extension to the PdfPageFetcher base and
 * opens them read-only through the content resolver.
 */
package com.calberio.coilpdf

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor

class PdfPageUriFetcher(private val context: Context) : PdfPageFetcher<Uri>(context) {

    /**
     * A URI with no path segment gives null here and is not handled.
     */
    override fun handles(data: Uri) = data.lastPathSegment?.endsWith(
        PDF_FILE_EXTENSION,
        ignoreCase = true
    ) == true

    override fun key(data: Uri) = data.toString()

    override fun openParcelFileDescriptor(data: Uri): ParcelFileDescriptor =
        context.contentResolver.openFileDescriptor(data, "r")!!
}
