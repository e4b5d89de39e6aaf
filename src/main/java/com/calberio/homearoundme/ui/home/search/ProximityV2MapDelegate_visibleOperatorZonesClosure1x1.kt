/*
 * A no-argument function object whose every call returns null.
 */
package com.calberio.homearoundme.ui.home.search

internal object ProximityV2MapDelegate_visibleOperatorZonesClosure1x1 : () -> String? {
    override fun invoke(): String? = null
}
