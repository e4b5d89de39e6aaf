/*
 * Closed set of notification states: a numeric value, a dot, or hidden.
 */
package com.ncapdevi.fragnav

sealed class NotificationState {
    data class Number(val value: Int) : NotificationState()
    object Dot : NotificationState()
    object Hidden : NotificationState()
}
