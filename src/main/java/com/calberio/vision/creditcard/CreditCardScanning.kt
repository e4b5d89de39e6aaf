/*
 * Returns credit card scanner clients from a Koin-injected BaseCreditCardScanning, resolved lazily
 * on the first getClient call.
 */
package com.calberio.vision.creditcard

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object CreditCardScanning : KoinComponent {
  private val creditCardService: BaseCreditCardScanning by inject()
  fun getClient() = creditCardService.getClient()
}
