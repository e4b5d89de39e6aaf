package com.calberio.repository.journey.data.model

import com.calberio.model.core.data.place.RealTimeStatus

/**
 * Enum.valueOf is case-sensitive and throws on unknown names, so runCatching turns any mismatch
 * into THEORETIC.
 */
fun Schedule.realTimeStatus(): RealTimeStatus {
    // Unknown or missing values fall back to THEORETIC
    return realTime?.let { runCatching { RealTimeStatus.valueOf(it) }.getOrNull() } ?: RealTimeStatus.THEORETIC
}
