/*
 * Enumerates three ways a location permission request can be handled.
 */
package com.calberio.core.util.location

enum class PermissionBehavior {
    DEFAULT,
    DO_NOT_SHOW_RATIONALE,
    ASK_PERMISSION
}
