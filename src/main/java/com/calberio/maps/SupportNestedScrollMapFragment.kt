/*
 * Uses the same callback contract as SupportMapFragment, under its own QUALIFIER string.
 */
package com.calberio.maps

interface SupportNestedScrollMapFragment {
    fun getMapAsync(callback: OnMapReadyCallback)

    companion object {
        const val QUALIFIER = "SupportNestedScrollMapFragmentQualifier"
    }
}
