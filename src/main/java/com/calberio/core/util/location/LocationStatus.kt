/*
 * Enumerates four location permission states that callers can tell apart.
 */
package com.calberio.core.util.location

enum class LocationStatus {
    GRANTED,
    FOREGROUND,
    NOT_GRANTED,
    EXPLAIN
}
