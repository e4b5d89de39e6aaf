/*
 * Converts the app's image to ML Kit form from its media image and rotation.
 */
package com.calberio.vision.google.barcode

import com.google.mlkit.vision.common.InputImage

@Suppress("FunctionName")
internal fun com.calberio.vision.InputImage.toGoogle(): InputImage {
    return InputImage.fromMediaImage(image, rotationDegrees)
}
