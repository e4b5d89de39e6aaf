/*
 * Nothing happens to the flag or fragment here; invoke has an effect only when a subclass
 * overrides it.
 */
package com.calberio.core.domain

import com.ncapdevi.fragnav.NavigationFragment

/**
 * Asks the route screen to refresh its results. Without the Route feature there is no route
 * screen, so this base does nothing; the Route feature registers its own implementation.
 */
open class SetRouteRefreshFlag {
    open operator fun invoke(flag: Boolean, fragment: NavigationFragment) {}
}
