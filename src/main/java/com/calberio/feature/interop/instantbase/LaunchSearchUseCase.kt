/*
 * Suspendable, invocable contract that starts a search from a navigation fragment.
 */
package com.calberio.feature.interop.instantbase

import com.ncapdevi.fragnav.NavigationFragment

interface LaunchSearchUseCase {
    suspend operator fun invoke(fragment: NavigationFragment)
}
