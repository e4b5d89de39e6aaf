/*
 * Creates a barcode scanner by converting app options to ML Kit options and wrapping the ML Kit
 * client in the app's scanner interface.
 */
package com.calberio.vision.google.barcode

import com.google.mlkit.vision.barcode.BarcodeScanning
import com.calberio.vision.barcode.BarcodeScannerOptions
import com.calberio.vision.barcode.BaseBarcodeScanning

class GoogleBarcodeScanning : BaseBarcodeScanning {
    override fun getClient(options: BarcodeScannerOptions): com.calberio.vision.barcode.BarcodeScanner {
        return GoogleBarcodeScanner.wrap(BarcodeScanning.getClient(options.toGoogle()))
    }
}
