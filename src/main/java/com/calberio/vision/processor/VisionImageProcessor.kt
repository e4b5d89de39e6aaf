/*
 * Contract for a frame processor: it takes camera frames along with an overlay to draw on, and
 * stop() ends processing.
 */
package com.calberio.vision.processor

import androidx.camera.core.ImageProxy
import com.calberio.vision.overlay.GraphicOverlay

interface VisionImageProcessor {
    @Throws(Exception::class)
    fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay)
    fun stop()
}
