// Stand-in for androidx.camera.core (camera-core), which is not served here: the frame a camera
// hands to an image analyser. The camera itself is a device and is not rebuilt; the app only
// reads frames through these interfaces.
package androidx.camera.core

import android.media.Image

/** A camera frame; close it to let the camera deliver the next one. */
interface ImageProxy : AutoCloseable {
    /** The frame's image, or null when the frame carries none. */
    val image: Image?

    /** Facts about the frame, such as its rotation. */
    val imageInfo: ImageInfo
}

/**
 * CameraX's ImageInfo also reports the frame's timestamp and tag bundle, but this stub declares
 * only the rotation.
 */
interface ImageInfo {
    /** Degrees clockwise by which the frame must be turned to be upright. */
    val rotationDegrees: Int
}
