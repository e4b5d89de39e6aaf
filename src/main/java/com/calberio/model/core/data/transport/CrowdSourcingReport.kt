package com.calberio.model.core.data.transport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @property congestion congestion level
 */
@Parcelize
data class CrowdSourcingReport(
    val congestion: Int?
) : Parcelable
