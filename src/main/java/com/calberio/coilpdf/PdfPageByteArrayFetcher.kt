/*
 * Lets in-memory PDF bytes go through the PdfPageFetcher base by writing them once to an external
 * cache file named after the key and opening it read-only.
 */
package com.calberio.coilpdf

import android.content.Context
import android.os.ParcelFileDescriptor

import java.io.File

class PdfPageByteArrayFetcher(private val context: Context) : PdfPageFetcher<ByteArray>(context) {

    override fun handles(data: ByteArray) =
        data.take(4).containsAll(PDF_FILE_HEADER)

    override fun key(data: ByteArray) = data.take(64).toString()

    override fun openParcelFileDescriptor(data: ByteArray): ParcelFileDescriptor {
        val fileName = "temp-pdf-file-${key(data)}"
        val pdfFile = File(context.externalCacheDir!!, fileName)
        // An existing file with the same key is reused without rewriting.
        if (!pdfFile.exists()) {
            pdfFile.writeBytes(data)
        }
        return ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
    }
}
