/*
 * Sealed exception family for payment failures, so a when over a caught PaymentErrors can cover
 * every case without an else branch.
 */
package com.calberio.model.payment

/**
 * Each subclass overrides message and passes it to Exception, so both report the same nullable
 * text, null by default.
 */
sealed class PaymentErrors(override val message: String?) : Exception(message) {
    class InvalidPaymentMean(override val message: String? = null) : PaymentErrors(message)
    class InvalidFormat(override val message: String? = null) : PaymentErrors(message)
    class InvalidExpirationDate(override val message: String? = null) : PaymentErrors(message)
    class DuplicatedPaymentMean(override val message: String? = null) : PaymentErrors(message)
    class MerchantNotSupported(override val message: String? = null) : PaymentErrors(message)
    class GenericPaymentError(override val message: String? = null) : PaymentErrors(message)
}
