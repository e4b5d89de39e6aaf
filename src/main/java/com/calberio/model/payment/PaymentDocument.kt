package com.calberio.model.payment

/**
 * A document of the user's payment profile (IBAN, identity proof) with its review status.
 */
abstract class PaymentDocument(
    open val id: String,
    open val type: PaymentDocumentType,
    open val status: PaymentDocumentStatus
)
