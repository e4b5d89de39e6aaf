/*
 * Payment document carrying only id and status, with its type defaulting to IDENTITY_PROOF.
 */
package com.calberio.model.payment

data class IdentityProof(
    override val id: String,
    override val type: PaymentDocumentType = PaymentDocumentType.IDENTITY_PROOF,
    override val status: PaymentDocumentStatus
) : PaymentDocument(id, type, status)
