/*
 * Scans an InputImage into an asynchronous Task of barcodes; close releases the scanner.
 */
package com.calberio.vision.barcode

import com.calberio.commonservices.Task
import com.calberio.vision.InputImage

interface BarcodeScanner {
  fun process(image: InputImage): Task<List<Barcode>?>

  fun close()
}
