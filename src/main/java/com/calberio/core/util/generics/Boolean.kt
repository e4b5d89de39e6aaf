/*
 * Calls result with the new value only when the condition flips; otherwise nothing runs.
 */
package com.calberio.core.util.generics

inline fun sendWhenChanged(currentCondition: Boolean, savedCondition: Boolean, result: (Boolean) -> Unit) {
    when {
        currentCondition && !savedCondition -> result(true)
        !currentCondition && savedCondition -> result(false)
    }
}
