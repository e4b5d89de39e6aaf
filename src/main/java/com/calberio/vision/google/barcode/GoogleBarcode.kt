/*
 * Adapts an ML Kit barcode to the app's Barcode interface. Each property read is forwarded to the
 * wrapped object, so the wrapper caches nothing.
 */
package com.calberio.vision.google.barcode

import android.graphics.Rect
import com.google.mlkit.vision.barcode.Barcode

internal class GoogleBarcode(
    private val delegate: Barcode
) : com.calberio.vision.barcode.Barcode {

    companion object {
        fun wrap(delegate: Barcode): com.calberio.vision.barcode.Barcode {
            return GoogleBarcode(delegate)
        }
    }

    override val displayValue: String?
        get() = delegate.displayValue

    override val boundingBox: Rect?
        get() = delegate.boundingBox
}
