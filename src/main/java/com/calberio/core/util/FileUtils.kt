/*
 * Gathers helpers for picking, naming, sizing and copying user-chosen documents and images. The
 * copy methods take their destination name from getFileName. saveFileIntoExternalStorageByUri then
 * passes that name through fileInsideDirectory so it stays under filesDir before writing.
 * getMimeType relies on getExtension keeping the leading dot. Several helpers turn failures into
 * fallback values such as null, 0, "unknown" or the source Uri, while both save methods are
 * declared to throw IOException.
 */
package com.calberio.core.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException

object FileUtils {

    /**
     * Resolves name against directory and throws IOException unless the canonical path lies
     * strictly below the canonical directory, e.g. "../x" or "." fail; the added separator also
     * stops "../files2/x" from passing a plain prefix test against "files". The returned File is
     * the uncanonicalized one.
     */
    @Throws(IOException::class)
    private fun fileInsideDirectory(directory: File, name: String): File {
        val baseDir = directory.canonicalFile
        val target = File(baseDir, name).canonicalFile
        if (!target.path.startsWith(baseDir.path + File.separator)) {
            throw IOException("Invalid file name: $name")
        }
        return File(directory, name)
    }

    private fun getExtension(uri: String?): String? {
        if (uri == null) {
            return null
        }

        // Returns the suffix from the last dot, dot included, so "scan.pdf" gives ".pdf"; a name
        // with no dot gives an empty string, never null.
        val dot = uri.lastIndexOf(".")
        return if (dot >= 0) {
            uri.substring(dot)
        } else {
            // No extension.
            ""
        }
    }

    fun getMimeType(file: File): String {
        val extension = getExtension(file.name)

        return if (extension.isNullOrEmpty()) {
            "application/octet-stream"
        } else {
            // substring(1) drops the dot that getExtension keeps; an extension the map does not
            // know falls back to the generic binary type.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1))
                ?: "application/octet-stream"
        }
    }

    fun createGetContentIntent(): Intent {
        val mimeTypes = arrayOf(
            "image/*",
            "application/pdf",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/msword"
        )

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The wildcard type lets the picker start from any type while EXTRA_MIME_TYPES narrows the
        // choice to images, PDF and Word documents.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        return intent
    }

    fun createTemp(fileName: String, context: Context, text: String): File? {


        // Overwrites any existing file of that name in filesDir and gives null when writing fails
        // with IOException.
        return try {
            //file stored in the app's files directory
            val file = File(context.filesDir, fileName)

            //write the text into the file
            val fileWriter = FileWriter(file)
            fileWriter.write(text)

            //close file writer
            fileWriter.flush()
            fileWriter.close()

            file
        } catch (e: IOException) {
            null
        }
    }


    fun getFileName(context: Context, uri: Uri): String {
        val result =
            if (uri.scheme == "content") {
                context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    } else null
                }
            } else null

        // Falls back to the last path segment, e.g. "/docs/a/cv.pdf" gives "cv.pdf", and to
        // "unknown" when the path is null or has no slash.
        return result ?: uri.path?.let { path ->
            val cut: Int = path.lastIndexOf('/')
            if (cut != -1) {
                path.substring(cut + 1)
            } else null
        } ?: "unknown"
    }

    fun isValid(name: String?): Boolean {
        return name?.lowercase()?.let {
            // Checks only the lowercased ending, with no dot required, so "SCAN.JPG" and "mypdf"
            // both pass while null fails.
            it.endsWith("pdf") ||
                    it.endsWith("doc") ||
                    it.endsWith("docx") ||
                    it.endsWith("png") ||
                    it.endsWith("jpeg") ||
                    it.endsWith("jpg")
        } ?: false
    }

    fun getSize(context: Context, uri: Uri): Int {
        return try {
            // Integer division by 1048576 gives whole mebibytes rounded down, e.g. 3,500,000
            // available bytes gives 3; a null resolver or stream, or any exception, gives 0.
            context.contentResolver?.openInputStream(uri)?.available()?.div(1048576) ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Copies the content behind uri into filesDir under its display name, replacing an existing
     * file; a null input stream throws through the non-null assertion.
     */
    @Throws(IOException::class)
    fun saveFileIntoExternalStorageByUri(context: Context, uri: Uri): File {

        //obtain input byte array from uri
        val inputStream = context.contentResolver.openInputStream(uri)!!

        //create destination file
        val filename = getFileName(context, uri)
        val destinationFile = try {
            fileInsideDirectory(context.filesDir, filename)
        } catch (e: IOException) {
            // The source stream is already open here, so it is closed before the rejected name's
            // exception is rethrown.
            inputStream.close()
            throw e
        }

        val selectedBuf = BufferedInputStream(inputStream)
        val targetBuf = BufferedOutputStream(FileOutputStream(destinationFile, false))

        // Copies until the end of the file, writing only the bytes each read returns.
        selectedBuf.copyTo(targetBuf)

        targetBuf.flush()
        targetBuf.close()
        selectedBuf.close()

        return destinationFile
    }


    @Throws(IOException::class)
    fun saveImageToExternalStorageByUri(context: Context, uri: Uri): Uri {
        val filename = getFileName(context, uri)

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
        }

        // When MediaStore returns no row for the insert, the source uri is returned instead of a
        // copy.
        val fileUri: Uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: return uri

        //obtain input byte array from uri
        // The source uri is also returned when the stream can't be opened.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return uri

        val selectedBuf = BufferedInputStream(inputStream)
        // A null output stream skips the copy, yet the newly inserted entry is still returned with
        // nothing written to it.
        val targetBuf = context.contentResolver.openOutputStream(fileUri, "w")

        // Copies until the end of the file, writing only the bytes each read returns.
        targetBuf?.let { selectedBuf.copyTo(it) }

        targetBuf?.flush()
        targetBuf?.close()
        selectedBuf.close()

        return fileUri
    }

}
