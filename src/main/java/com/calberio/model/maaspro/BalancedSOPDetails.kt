/*
 * Describes a balance-backed SOP: its remaining balance, in integer cents with a currency code,
 * and the configuration that sets its amount and refresh rate.
 */
package com.calberio.model.maaspro

import java.util.Date

data class BalancedSOPDetails(
    val id: String,
    val name: String,
    val balanceLeftInCents: Int,
    val currencyCode: String,
    val configuration: Configuration,
) {

    data class Configuration(
        val amountInCents: Int,
        val currencyCode: String,
        val frequency: RefreshRate,
        val expiry: Int,
    ) {

        enum class RefreshRate {
            Yearly,
            Monthly
        }
    }

    /**
     * A credit or debit of a balance; the comment is optional and defaults to null.
     */
    data class Transaction(
        val type: Type,
        val amountInCents: Int,
        val date: Date,
        val comment: String? = null,
    ) {

        enum class Type {
            Credit,
            Debit
        }
    }
}
