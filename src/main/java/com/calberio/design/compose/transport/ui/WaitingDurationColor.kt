/*
 * Enum whose two constants name the colors a waiting time can be drawn in.
 */
package com.calberio.design.compose.transport.ui

/**
 * Color of a waiting time: green for real time, black for theoretical times.
 */
enum class WaitingDurationColor {
    GREEN,
    BLACK
}
