/*
 * Reads the whole stream into memory and writes it to a new temporary file. It returns Success
 * with that file, or Error if the file is missing or writing throws IOException.
 */
package com.`is`.android.sharedextensions

import com.calberio.core.utilities.result.Result
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

fun InputStream.toFile(prefix: String, suffix: String): Result<File> {
    val file = File.createTempFile(prefix, suffix)
    if (!file.exists()) return Result.Error(Exception("Failed to create file"))

    return try {
        FileOutputStream(file).use { outputStream ->
            outputStream.write(readBytes())
        }
        Result.Success(file)
    } catch (ex: IOException) {
        Result.Error(ex)
    }
}
