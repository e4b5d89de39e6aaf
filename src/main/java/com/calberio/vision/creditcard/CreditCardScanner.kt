/*
 * Scans an InputImage into an asynchronous Task of card results; close releases the scanner.
 */
package com.calberio.vision.creditcard

import com.calberio.commonservices.Task
import com.calberio.vision.InputImage

interface CreditCardScanner {
  fun process(image: InputImage): Task<List<CreditCardInfo>>
  fun close()
}
