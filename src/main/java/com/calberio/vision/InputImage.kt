package com.calberio.vision

import android.media.Image

/**
 * Private constructor, so instances only come from fromMediaImage; the image is held by reference,
 * not copied.
 */
class InputImage private constructor(val image: Image, val rotationDegrees: Int) {
  companion object {
    /**
     * Creates an [InputImage] from an [Image].
     *
     * @param image The [Image] to wrap.
     * @param rotationDegrees The rotation of the image, in degrees.
     */
    fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(image, rotationDegrees)
  }
}
