/*
 * Kinds of disruption; NONE takes precedence over any criticity in DisruptionHelper.
 */
package com.calberio.core.data.view

enum class DisruptionCategory {
    WORK,
    TRAFFIC,
    INFO,
    NONE
}
