/*
 * Tags which kind of PaymentDocument an instance is; each subclass defaults it.
 */
package com.calberio.model.payment

enum class PaymentDocumentType {
    IBAN,
    IDENTITY_PROOF
}
