/*
 * A no-op base: invoke ignores both the flag and the NavigationFragment, so any effect must come
 * from a subclass that overrides it.
 */
package com.calberio.core.domain

import com.ncapdevi.fragnav.NavigationFragment

/**
 * Asks the route screen to avoid disrupted lines. Without the Route feature there is no route
 * screen, so this base does nothing; the Route feature registers its own implementation.
 */
open class SetAvoidDisruptionFlag {
    open operator fun invoke(flag: Boolean, fragment: NavigationFragment) {}
}
