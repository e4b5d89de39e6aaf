/*
 * Fixed set of card brands, separate from CreditCard's free-text brand field.
 */
package com.calberio.model.payment

enum class CreditCardBrand {
    CB,
    VISA,
    MASTERCARD
}
