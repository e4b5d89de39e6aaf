/*
 * Holds two flags that show or hide the leave-later and arrive-earlier controls.
 */
package com.calberio.route.ui

data class EarlierLaterVisibility(
        val isLeaveLaterVisible: Boolean,
        val isArriveEarlierVisible: Boolean
)
