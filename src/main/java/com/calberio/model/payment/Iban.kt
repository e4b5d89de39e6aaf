/*
 * Bank-account payment document whose type defaults to IBAN; every account detail is nullable and
 * defaults to null, so only id and status are required.
 */
package com.calberio.model.payment

data class Iban(
    override val id: String,
    override val type: PaymentDocumentType = PaymentDocumentType.IBAN,
    override val status: PaymentDocumentStatus,
    val ibanId: String? = null,
    val iban: String? = null,
    val address: String? = null,
    val city: String? = null,
    val postCode: String? = null,
    val countryCode: String? = null
) : PaymentDocument(id, type, status)
