/*
 * Immutable value holder; only qrCode may be null.
 */
package com.calberio.model.core.data.ticket

data class ActiveTicket(
        val id: Int,
        val label: String,
        val numbervalidated: Int,
        val qrCode: String?
)
