/*
 * Describes one payment source by type; balance and currency may be null.
 */
package com.calberio.model.maaspro

data class SourceOfPayment(
    val id: String,
    val type: SourceOfPaymentType,
    val name: String,
    val balance: Int?,
    val currency: String?
)
