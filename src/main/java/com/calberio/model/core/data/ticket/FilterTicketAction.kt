/*
 * Parcelable filter key with its list of values, so it can travel in a Bundle or Intent.
 */
package com.calberio.model.core.data.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcel writing and reading are generated from the constructor properties, so a new property is
 * serialized without extra code.
 */
@Parcelize
data class FilterTicketAction(
        val filterKey: String,
        val filterValues: List<String>
) : Parcelable
