/*
 * Adapts files named with the PDF extension, in any letter case, to the PdfPageFetcher base and
 * opens them read-only.
 */
package com.calberio.coilpdf

import android.content.Context
import android.os.ParcelFileDescriptor

import java.io.File

class PdfPageFileFetcher(context: Context) : PdfPageFetcher<File>(context) {

    override fun handles(data: File) = data.name.endsWith(PDF_FILE_EXTENSION, ignoreCase = true)

    /**
     * Adding the modification time changes the key when a file at the same path is rewritten.
     */
    override fun key(data: File) = "${data.path}:${data.lastModified()}"

    override fun openParcelFileDescriptor(data: File): ParcelFileDescriptor =
        ParcelFileDescriptor.open(data, ParcelFileDescriptor.MODE_READ_ONLY)
}
