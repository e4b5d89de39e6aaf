@file:JvmName("FileUtilsKt")

package com.calberio.core.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File

fun File.delete(context: Context): Boolean {

    var projection = arrayOf(this.absolutePath);

    val contentResolver = context.contentResolver

    val extUri: Uri
    val selection: String

    // From Q onwards the absolute path is matched against DATA in the images collection. Below Q the absolute path is matched
    // against DATA.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        extUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        projection = arrayOf(this.absolutePath)
        selection = MediaStore.MediaColumns.DATA + "=?"
    } else {
        extUri = MediaStore.Files.getContentUri("external")
        selection = MediaStore.MediaColumns.DATA + "=?"
    }

    contentResolver.delete(
        extUri,
        selection,
        projection
    )

    // Success is judged by the file being gone from disk, not by the number of rows deleted.
    return !this.exists()

}
