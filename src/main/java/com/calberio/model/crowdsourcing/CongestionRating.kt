/*
 * Three congestion levels, declared in order from low to high.
 */
package com.calberio.model.crowdsourcing

enum class CongestionRating {
    LOW_CONGESTION,
    MEDIUM_CONGESTION,
    HIGH_CONGESTION
}
