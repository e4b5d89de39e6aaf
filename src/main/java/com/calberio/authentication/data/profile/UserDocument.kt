/*
 * Models the payment documents on a user's profile as four variants: a filled or empty IBAN and a
 * filled or empty identity proof. Each variant answers two comparisons. isTheSameAs pairs items of
 * the same variant by id alone. hasTheSameContentAs requires full data-class equality, so callers
 * can first match items and then check whether a matched item changed.
 */
package com.calberio.authentication.data.profile

import com.calberio.model.payment.PaymentDocumentStatus
import com.calberio.model.payment.PaymentDocumentType

sealed class UserDocument {
    /**
     * The other item must be the same variant, so an Iban and an EmptyIban with equal ids never
     * match.
     */
    abstract fun isTheSameAs(newItem: UserDocument): Boolean
    abstract fun hasTheSameContentAs(newItem: UserDocument): Boolean

    data class Iban(
        val id: String,
        val status: PaymentDocumentStatus,
        val iban: String?
    ) : UserDocument() {
        override fun isTheSameAs(newItem: UserDocument) = newItem is Iban && newItem.id == id
        /**
         * Data-class equality covers id, status and iban, so a status change alone counts as
         * changed content.
         */
        override fun hasTheSameContentAs(newItem: UserDocument) = newItem is Iban && newItem == this
    }

    data class EmptyIban(val id: String) : UserDocument() {
        override fun isTheSameAs(newItem: UserDocument) =
            newItem is EmptyIban && newItem.id == id

        override fun hasTheSameContentAs(newItem: UserDocument) =
            newItem is EmptyIban && newItem == this
    }

    data class IdentityProof(
        val id: String,
        val type: PaymentDocumentType,
        val status: PaymentDocumentStatus,
        val refusedReason: String? = null,
        val refusedMessage: String? = null
    ) : UserDocument() {
        override fun isTheSameAs(newItem: UserDocument): Boolean = newItem is IdentityProof && newItem.id == id
        override fun hasTheSameContentAs(newItem: UserDocument): Boolean = newItem is IdentityProof && newItem == this
    }

    data class EmptyIdentityProof(
        val id: String,
        val type: PaymentDocumentType,
        val status: PaymentDocumentStatus,
        val refusedReason: String? = null,
        val refusedMessage: String? = null
    ) : UserDocument() {
        override fun isTheSameAs(newItem: UserDocument): Boolean = newItem is EmptyIdentityProof && newItem.id == id
        override fun hasTheSameContentAs(newItem: UserDocument): Boolean = newItem is EmptyIdentityProof && newItem == this
    }
}
