/*
 * Pairs a deep-link target with the navigation fragment to show for it.
 */
package com.calberio.core.feature.deeplink

import com.ncapdevi.fragnav.NavigationFragment

interface DeepLinkInterceptorInterface {
    fun deepLink(): DeepLinkTarget
    fun target(): NavigationFragment
}
