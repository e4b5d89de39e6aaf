/*
 * Hands out scanner clients from a Koin-injected BaseBarcodeScanning, which is resolved lazily on
 * the first getClient call.
 */
package com.calberio.vision.barcode

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object BarcodeScanning : KoinComponent {
  private val barcodeServices: BaseBarcodeScanning by inject()

  fun getClient(options: BarcodeScannerOptions): BarcodeScanner = barcodeServices.getClient(options)
}
