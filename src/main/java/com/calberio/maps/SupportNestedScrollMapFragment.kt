package com.calberio.maps

interface SupportNestedScrollMapFragment {
    fun getMapAsync(map: OnMapReadyCallback)

    companion object {
        // The koin qualifier name that implementations of this fragment are registered under.
        const val QUALIFIER = "SupportNestedScrollMapFragmentQualifier"
    }
}
