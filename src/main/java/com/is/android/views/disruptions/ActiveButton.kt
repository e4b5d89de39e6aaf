/*
 * Declares three constants for which disruptions button is active.
 */
package com.`is`.android.views.disruptions

enum class ActiveButton {

    CURRENT,
    FUTURE,
    TWITTER
}
