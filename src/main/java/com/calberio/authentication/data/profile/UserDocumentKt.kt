/*
 * Maps a model PaymentDocument to its profile UserDocument variant, picking the empty variant when
 * status is EMPTY; any other document subtype throws IllegalStateException.
 */
@file:JvmName("UserDocumentKt")

package com.calberio.authentication.data.profile

import com.calberio.model.payment.Iban
import com.calberio.model.payment.IdentityProof
import com.calberio.model.payment.PaymentDocument
import com.calberio.model.payment.PaymentDocumentStatus

fun PaymentDocument.toUserDocument(): UserDocument = when (this) {
    is Iban -> when (status) {
        // The non-empty Iban takes ibanId rather than id and throws NullPointerException when
        // ibanId is null.
        PaymentDocumentStatus.EMPTY -> UserDocument.EmptyIban(id)
        else -> UserDocument.Iban(ibanId!!, status, iban)
    }
    is IdentityProof -> when (status) {
        // Both identity-proof branches leave the refusal reason and message at their null
        // defaults.
        PaymentDocumentStatus.EMPTY -> UserDocument.EmptyIdentityProof(
            id = id,
            type = type,
            status = status
        )
        else -> UserDocument.IdentityProof(id, type, status)
    }
    else -> throw IllegalStateException("")
}
