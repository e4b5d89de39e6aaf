/*
 * Reports whether touch-based accessibility is active: the manager must be enabled and have touch
 * exploration on, and a missing manager yields false.
 */
package com.calberio.core.util

import android.content.Context
import android.view.accessibility.AccessibilityManager

class AccessibilityHelper(private val context: Context) {

    fun isAccessibilityOn(): Boolean {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityManager?.isEnabled == true && accessibilityManager.isTouchExplorationEnabled
    }

}
