/*
 * Factory for BarcodeScanner clients, looked up through Koin by BarcodeScanning.
 */
package com.calberio.vision.barcode

interface BaseBarcodeScanning {
  fun getClient(options: BarcodeScannerOptions): BarcodeScanner
}
