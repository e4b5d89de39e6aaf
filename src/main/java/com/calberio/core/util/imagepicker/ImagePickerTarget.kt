/*
 * Receives an image loaded by coil, turns the drawable into a bitmap and re-encodes it as PNG on
 * the disk-IO executor. The type argument that the callback's class declares picks the output.
 * Bitmap or String go through resizeBitmap, which hands back either the Base64 text or a bitmap
 * decoded from the PNG bytes. Uri, with a non-null imageUri, goes through resizeUri, which writes
 * the PNG over the file at that URI's path. Every result and IO failure from these paths is posted
 * to the main thread.
 */
package com.calberio.core.util.imagepicker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64

import coil.target.Target

import com.calberio.log.Timber
import com.calberio.sdk.tools.AppExecutors
import com.`is`.android.sharedextensions.toBitmap

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * quality is passed unchanged to every Bitmap.compress call.
 */
class ImagePickerTarget<T>(private val callback: ImageOperationCallback<T>,
                           private val quality: Int,
                           private val imageUri: Uri?) : Target {

    val executors: AppExecutors = AppExecutors.getInstance()

    override fun onStart(placeholder: Drawable?) {
        super.onStart(placeholder)
    }

    @Suppress("UNCHECKED_CAST")
    fun resizeBitmap(resizedBmp: Bitmap, genericType: Type) {
        executors.diskIO().execute {
            try {
                val bos = ByteArrayOutputStream()
                resizedBmp.compress(Bitmap.CompressFormat.PNG, quality, bos)

                // Only an exact String type argument yields Base64 text; Bitmap gets the decoded
                // image.
                if (genericType == String::class.java) {
                    val resized = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)
                    executors.mainThread().execute { callback.onSuccess(resized as T) }
                } else {
                    val decoded = BitmapFactory.decodeStream(ByteArrayInputStream(bos.toByteArray()))
                    executors.mainThread().execute { callback.onSuccess(decoded as T) }
                }

                bos.flush()
                bos.close()
            } catch (e: IOException) {
                Timber.e(e)
                // Failure is posted to the main thread, like success.
                executors.mainThread().execute { callback.onFailure(e) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun resizeUri(resizedBmp: Bitmap) {
        executors.diskIO().execute {
            // Reached from onSuccess only when imageUri is non-null, since performCompression
            // checks it first.
            val filePath = imageUri!!.path
            val outFile = File(filePath)
            try {
                val outStream = FileOutputStream(outFile)
                resizedBmp.compress(Bitmap.CompressFormat.PNG, quality, outStream)
                outStream.flush()
                outStream.close()
                // The callback receives the same imageUri, whose file now holds the new PNG.
                executors.mainThread().execute { callback.onSuccess(imageUri as T) }
            } catch (e: IOException) {
                Timber.e(e)
                executors.mainThread().execute { callback.onFailure(e) }
            }
        }
    }

    // Picks the output form from the type argument the callback was declared with
    private fun performCompression(resizedBmp: Bitmap, ifBitmap: (Bitmap, Type) -> Unit = { _: Bitmap, _: Type -> }, ifUri: (Bitmap) -> Unit) {
        // Reads the type arguments of the interfaces the callback's runtime class directly
        // implements, e.g. ImageOperationCallback<String> gives String.
        callback?.let { imageOperationCallback ->
            imageOperationCallback.javaClass.genericInterfaces.forEach { generic ->
                generic.let { genericType ->
                    if (genericType is ParameterizedType) {
                        // Each matching argument triggers its branch; if none is Bitmap, String or
                        // a usable Uri, the callback hears nothing.
                        genericType.actualTypeArguments.forEach {
                            when {
                                it == Bitmap::class.java || it == String::class.java -> ifBitmap(resizedBmp, it)
                                it == Uri::class.java && imageUri != null -> ifUri(resizedBmp)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        val resizedBmp = result.toBitmap()
        performCompression(resizedBmp, ::resizeBitmap, ::resizeUri)
    }

    override fun onError(error: Drawable?) {
        super.onError(error)
        // A failed load reports a fixed-message exception straight away, without the executors.
        callback?.onFailure(Exception("Could not load drawable"))
    }


}
