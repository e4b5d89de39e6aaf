/*
 * Holds one expense with its provider, amounts, dates and status history, and exposes its current
 * status as the history's first entry.
 */
package com.calberio.model.maaspro

import java.util.Date

data class Expense(
    val id: Int,
    val groupId: String?,
    val profile: String,
    val provider: Provider,
    val startDate: Date,
    val amount: Int,
    val currency: String,
    val statusHistory: List<ExpenseStatusHistory>,
    val receipt: String?,
    val sop: String,
    val createdAt: Date,
    val updatedAt: Date?,
    val taxAmount: Int,
    val paidAt: Date?
) {
    /**
     * Throws NoSuchElementException when statusHistory is empty.
     */
    val status: ExpenseStatus
        get() = statusHistory.first().status
}
