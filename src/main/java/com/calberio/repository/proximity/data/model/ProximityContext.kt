/*
 * Two fixed context values; declaration order sets their ordinal and comparison.
 */
package com.calberio.repository.proximity.data.model

enum class ProximityContext {
    HOME, PROXIMITY_HOME
}
