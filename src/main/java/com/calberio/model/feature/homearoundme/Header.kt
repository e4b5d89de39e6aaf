/*
 * Section header with an optional icon, a title and an optional action whose block runs with a
 * NavigationFragment receiver.
 */
package com.calberio.model.feature.homearoundme

import com.calberio.model.core.data.type.StringResource
import com.ncapdevi.fragnav.NavigationFragment

data class Header(val iconRes: Int?, val title: StringResource, val action: Action? = null) {

    data class Action(val name: StringResource, val block: NavigationFragment.() -> Unit)
}
