/*
 * Review states a payment document can hold, shared by Iban and IdentityProof.
 */
package com.calberio.model.payment

enum class PaymentDocumentStatus {
    EMPTY,
    OK,
    PENDING,
    REFUSED
}
