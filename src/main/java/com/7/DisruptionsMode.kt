package com.`7`

/**
 * CURRENT and FUTURE are the only modes.
 */
enum class DisruptionsMode {
    CURRENT, FUTURE
}
