/*
 * Creates a card scanner backed by an ML Kit Latin text recognizer with default options. Each call
 * makes a new recognizer and a new miss count.
 */
package com.calberio.vision.google.creditcard

import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.calberio.vision.creditcard.BaseCreditCardScanning
import com.calberio.vision.creditcard.CreditCardScanner

internal class GoogleCreditCardScanning : BaseCreditCardScanning {
    override fun getClient(): CreditCardScanner {
        val client = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        return GoogleCreditCardScanner(client)
    }
}
