/*
 * Describes a detected barcode's optional bounds and display text, plus two Int format constants.
 */
package com.calberio.vision.barcode

import android.graphics.Rect

interface Barcode {
  val boundingBox: Rect?
  val displayValue: String?

  companion object {
    const val FORMAT_DATA_MATRIX: Int = 16
    const val FORMAT_QR_CODE: Int = 256
  }
}
