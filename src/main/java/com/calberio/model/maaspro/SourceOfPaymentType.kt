/*
 * Two kinds of payment source, used as SourceOfPayment.type.
 */
package com.calberio.model.maaspro

enum class SourceOfPaymentType {
    BALANCE,
    NO_BALANCE
}
