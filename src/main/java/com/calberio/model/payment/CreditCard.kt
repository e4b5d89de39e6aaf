/*
 * Holds one stored card's number, expiry, and optional ccv and brand text.
 */
package com.calberio.model.payment

data class CreditCard(
    val id: Int,
    val cardNumber: String,
    val expirationDate: String,
    val ccv: String?,
    val brand: String?
)
