package com.calberio.model.core.data.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Action for creating a new ticket
 */
@Parcelize
data class CreateTicketAction(
        val subNetworkId: String,
        val originId: String,
        val originName: String,
        val destinationId: String,
        val destinationName: String
) : Parcelable
