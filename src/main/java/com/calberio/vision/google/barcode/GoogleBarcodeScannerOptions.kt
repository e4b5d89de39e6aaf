/*
 * Builds ML Kit scanner options from the app's options by translating each requested format code.
 */
package com.calberio.vision.google.barcode

import com.calberio.vision.barcode.Barcode
import com.calberio.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.Barcode as MlKitBarcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions as GoogleBarcodeScannerOptions

@Suppress("FunctionName")
internal fun BarcodeScannerOptions.toGoogle(): GoogleBarcodeScannerOptions {
    val builder = GoogleBarcodeScannerOptions.Builder()

    // Format codes are handed to ML Kit unchanged
    val barcodeFormats = format.map {
        // Data Matrix and QR are mapped to ML Kit constants, and any other code is passed to ML
        // Kit as its own format value.
        when (it) {
            Barcode.FORMAT_DATA_MATRIX -> MlKitBarcode.FORMAT_DATA_MATRIX
            Barcode.FORMAT_QR_CODE -> MlKitBarcode.FORMAT_QR_CODE
            else -> it
        }
    }

    // With no formats, the builder default is kept. Otherwise the list is split into a first
    // format plus a vararg rest, as setBarcodeFormats requires.
    if (barcodeFormats.isNotEmpty()) {
        val first = barcodeFormats.first()
        val rest = barcodeFormats.drop(1).toIntArray()
        builder.setBarcodeFormats(first, *rest)
    }

    return builder.build()
}
