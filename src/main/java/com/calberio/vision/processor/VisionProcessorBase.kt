/*
 * Base for detectors: each camera frame becomes an InputImage, and the subclass's detectInImage
 * task runs on it. Its result or error then goes to onSuccess or onFailure through a
 * ScopedExecutor on the main task executor, so stop() cuts off pending callbacks.
 */
package com.calberio.vision.processor

import android.app.ActivityManager
import android.content.Context
import androidx.camera.core.ImageProxy
import com.calberio.commonservices.Task
import com.calberio.commonservices.TaskExecutors
import com.calberio.log.Timber
import com.calberio.vision.InputImage
import com.calberio.vision.overlay.GraphicOverlay

abstract class VisionProcessorBase<T> constructor(context: Context, taskExecutors: TaskExecutors) : VisionImageProcessor {

    private var isShutdown = false

    private var activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    private val executor = ScopedExecutor(taskExecutors.main)

    protected abstract fun detectInImage(image: InputImage): Task<T>
    protected abstract fun onSuccess(results: T, graphicOverlay: GraphicOverlay)
    protected abstract fun onFailure(e: Exception)

    override fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay) {

        // Frames that arrive after stop() are dropped here, before any detection starts.
        if (isShutdown) return

        val mediaImage  = image.image ?: return
        val rotation = image.imageInfo.rotationDegrees
        val inputImage = InputImage.fromMediaImage(mediaImage, rotation)

        // The frame is closed only once the detection chain completes, whatever its outcome, so
        // the camera can hand over the next frame.
        requestDetectInImage(inputImage, graphicOverlay).addOnCompleteListener {
            image.close()
        }
    }

    private fun requestDetectInImage(image: InputImage, graphicOverlay: GraphicOverlay) =
        detectInImage(image)
            .addOnSuccessListener(executor) { results: T? ->
                if (results == null)
                    Timber.d("detectInImage result was null")
                else
                    onSuccess(results, graphicOverlay)
            }
            .addOnFailureListener(executor) { e ->
                Timber.e(e)
                onFailure(e)
            }

    override fun stop() {
        executor.shutdown()
        isShutdown = true
    }
}
