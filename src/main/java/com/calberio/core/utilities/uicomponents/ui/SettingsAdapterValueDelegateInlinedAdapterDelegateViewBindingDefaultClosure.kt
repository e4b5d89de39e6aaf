/*
 * Matches any SettingsItem.Value whatever its type argument, because the star projection checks
 * only the class.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.calberio.core.utilities.uicomponents.data.SettingsItem

object SettingsAdapterValueDelegateInlinedAdapterDelegateViewBindingDefaultClosure: (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int) = when (item) {
        is SettingsItem.Value<*> -> true
        else -> false
    }
}
