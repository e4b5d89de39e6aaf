/*
 * Three-level coverage state for fare subscriptions: no, partial or yes.
 */
package com.calberio.instantbase.model.trip

enum class FareSubscriptionCoverage {
    NO,
    PARTIAL,
    YES
}
