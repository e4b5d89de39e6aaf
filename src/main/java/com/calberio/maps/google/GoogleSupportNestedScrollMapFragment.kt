/*
 * Bridges the nested-scroll map fragment to the app's fragment type, giving the app's callback a
 * wrapped map and carrying creation options in the fragment arguments.
 */
package com.calberio.maps.google

import android.os.Bundle
import com.calberio.maps.MapOptions
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.google.model.toGoogle
import gs.maps.nestedscroll.SupportNestedScrollMapFragment

class GoogleSupportNestedScrollMapFragment : SupportNestedScrollMapFragment(),
    com.calberio.maps.SupportNestedScrollMapFragment {

    override fun getMapAsync(callback: OnMapReadyCallback) {
        getMapAsync(com.google.android.gms.maps.OnMapReadyCallback { gMap -> callback.onMapReady(GoogleMapKit.wrap(gMap)) })
    }

    companion object {
        fun newInstance(options: MapOptions? = null): GoogleSupportNestedScrollMapFragment {
            val fragment: GoogleSupportNestedScrollMapFragment = GoogleSupportNestedScrollMapFragment()
            // Without options the arguments are left unset; given options, they are converted to
            // Google's form and stored as a parcelable under the "MapOptions" key.
            if (options != null) {
                val args = Bundle().apply {
                    putParcelable("MapOptions", options.toGoogle())
                }
                fragment.arguments = args
            }

            return fragment
        }
    }
}
