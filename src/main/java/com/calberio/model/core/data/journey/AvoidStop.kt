package com.calberio.model.core.data.journey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A stop the user asked journeys to avoid.
 */
@Parcelize
data class AvoidStop(
    val id: String,
    val name: String
) : Parcelable
