/*
 * Factory for CreditCardScanner clients, looked up through Koin by CreditCardScanning.
 */
package com.calberio.vision.creditcard

interface BaseCreditCardScanning {
  fun getClient(): CreditCardScanner
}
