/*
 * Holds barcode format codes; the Builder stores its vararg Ints as an array, empty when never
 * set.
 */
package com.calberio.vision.barcode

class BarcodeScannerOptions private constructor(val format: Array<Int> = emptyArray()) {

  class Builder {
    private var format: Array<Int> = emptyArray()

    fun setBarcodeFormats(vararg format: Int) = apply { this.format = format.toTypedArray() }

    fun build() = BarcodeScannerOptions(format)
  }
}
