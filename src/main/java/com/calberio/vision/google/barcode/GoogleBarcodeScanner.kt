/*
 * Adapts an ML Kit barcode scanner to the app's scanner interface. Each image is converted to ML
 * Kit form and scanned by the wrapped scanner, and every result is wrapped as an app Barcode.
 */
package com.calberio.vision.google.barcode

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.calberio.commonservices.Task
import com.calberio.commonservices.google.GoogleTask
import com.calberio.vision.InputImage
import com.calberio.vision.barcode.Barcode

internal class GoogleBarcodeScanner(
    private val delegate: BarcodeScanner
) : com.calberio.vision.barcode.BarcodeScanner {

    companion object {
        fun wrap(delegate: BarcodeScanner): com.calberio.vision.barcode.BarcodeScanner {
            return GoogleBarcodeScanner(delegate)
        }
    }

    override fun process(image: InputImage): Task<List<Barcode>?> {
        // A null ML Kit result stays null rather than becoming an empty list.
        return GoogleTask.wrap(delegate.process(image.toGoogle())) { result ->
            result?.map {
                GoogleBarcode.wrap(it)
            }
        }
    }

    override fun close() {
        delegate.close()
    }
}
